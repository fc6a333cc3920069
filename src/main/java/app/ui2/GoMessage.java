package app.ui2;

import app.tween.FloatHolder;
import app.tween.SpriteAccessor;
import app.ui.Assets;
import app.ui.Colors;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.utils.Align;
import game.BodyShape;
import game.GameObject;
import game2.FrameLoop;
import game2.GameScreen;

public class GoMessage extends GameObject {
    public TextLabel label;

    public GoMessage(GameScreen _game, float _x, float _y, float _w, float _h, TextureRegion _texture, Color _col, BodyShape _shape) {
        super(_game, _x, _y, _w, _h, _texture, _col, _shape);

        // The label is 100 high and vertically centred: y + (h - 100) / 2. It starts at x 0 and is
        // moved horizontally by slideX.
        label = new TextLabel(_game, 0, _y + (_h - 100) / 2, _w, 100, Assets.squareRegion, Color.WHITE, "GO!", Assets.fontLarge, Colors.ACCENT, 10, Align.center);

        // The resting alpha is 0.8. The fades in animateIn and showAndHide end at this same value.
        sprite.setAlpha(0.8f);
    }

    @Override
    public void update(float _dt) {
        super.update(_dt);
        label.update(_dt);
    }

    @Override
    public void render(SpriteBatch _batch, ShapeRenderer _shapeRenderer) {
        super.render(_batch, _shapeRenderer);
        label.draw(_batch, _shapeRenderer, FrameLoop.shader);
    }

    public void animateIn() {
        // Collapses the sprite vertically so the HEIGHT tween grows it from 0 to full height.
        sprite.setScale(1, 0);
        Tween.to(sprite, SpriteAccessor.HEIGHT, 0.5f)
			.target(1)
			.start(getTweens());
        fadeBetween(0, 0.8f, 0.5f, 0);
        label.slideX(-game.width, 0, 0.5f, 0.5f); // centre the label
    }

    /**
     * Opens exactly like animateIn, then starts the hide sequence after 1.5 seconds.
     */
    public void showAndHide() {
        // start scaled to 0
        sprite.setScale(1, 0);

        // sequence
        Tween.to(sprite, SpriteAccessor.HEIGHT, 0.5f)
			.target(1)
            .start(getTweens());

        // fade in
        fadeBetween(0, 0.8f, 0.5f, 0);

        // slide into view
        label.slideX(-game.width, 0, 0.5f, 0.5f); // centre the label

        // slide off screen and hide
        hideAfter(1.5f);
    }

    /**
     * The FloatHolder tween only acts as a timer, and FloatHolderAccessor ignores the -1 id.
     * GoMessageCallback runs once, on COMPLETE, after _interval seconds.
     */
    public void hideAfter(float _interval) {
        // dummy tween that runs the hide callback once it completes
        Tween.to(new FloatHolder(), -1, _interval)
                .target(1)
                .setCallbackTriggers(TweenCallback.COMPLETE)
                .setCallback(new GoMessageCallback(this))
                .start(getTweens());

    }

    public void setText(String _text) {
        label.setText(_text);
    }
}
