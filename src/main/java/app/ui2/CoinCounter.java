/*
 * A coin counter panel draws its own background, a ball icon and an "x N" label beside the icon,
 * and bump pulses the icon's scale. The icon and label are separate objects that this class
 * updates and draws itself.
 */
package app.ui2;

import app.tween.SpriteAccessor;
import app.ui.Assets;
import app.ui.Colors;
import aurelienribon.tweenengine.Tween;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.utils.Align;
import game.BodyShape;
import game.GameObject;
import game2.FrameLoop;
import game2.GameScreen;

public class CoinCounter extends GameObject {
    public TextLabel label;
    public GameObject icon;
	public int count;

    public CoinCounter(GameScreen _game, float _x, float _y, float _w, float _h, TextureRegion _texture, Color _col, BodyShape _shape) {
        super(_game, _x, _y, _w, _h, _texture, _col, _shape);
        count = 15;
        // The icon is a square of side _h - 40 set 20 px above the panel's bottom, so it sits 20
        // px in from the top and the bottom.
        icon = new GameObject(_game, _x + (_w/2) - 80 + 10, _y + 20, _h - 40, _h - 40, Assets.ballRegion, Colors.ACCENT, BodyShape.CIRCLE);
        // The label starts 15 px right of the icon's sprite, and its text is built from count only
        // here.
        label = new TextLabel(_game, icon.getPositionCopy().x + icon.getSprite().getWidth() + 15, _y, _w, _h, Assets.squareRegion, Color.WHITE, "x " + count, Assets.fontMedium, Colors.hex("0d4273"), 22, Align.left);

    }

    @Override
    public void update(float _dt) {
        super.update(_dt);
        icon.update(_dt);
    }

    @Override
    public void render(SpriteBatch _batch, ShapeRenderer _shapeRenderer) {
        super.render(_batch, _shapeRenderer);
        label.draw(_batch, _shapeRenderer, FrameLoop.shader);
        icon.render(_batch, _shapeRenderer);
    }
    


    public void bump() {
        icon.sprite.setScale(1f);
        // The tween grows the icon to 1.2 over 0.2 s, and the one yoyo repeat plays it back, so
        // the scale goes 1 to 1.2 to 1 in 0.4 s.
        Tween.to(icon.sprite, SpriteAccessor.SCALE, .2f)
                .target(1.2f)
                .repeatYoyo(1, 0)
                .start(icon.getTweens());
    }
}
