/*
 * Draws an object over a frame inset 5 px on every side, and dims the object's own sprite to 0.8
 * alpha while it is pressed.
 */
package app.ui2;

import app.ui.Assets;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import game.BodyShape;
import game.GameObject;
import game2.GameScreen;

public class FramedActor extends GameObject {
    public GameObject frame;

    public FramedActor(GameScreen _game, float _x, float _y, float _w, float _h, TextureRegion _texture, Color _col, BodyShape _shape) {
        super(_game, _x, _y, _w, _h, _texture, _col, _shape);

        // frame //
        frame = new GameObject(_game,  _x + 5, _y + 5, _w - 10, _h - 10, Assets.squareRegion, Color.WHITE, BodyShape.RECTANGLE);
    }

    @Override
    public void render(SpriteBatch _batch, ShapeRenderer _shapeRenderer) {
        // The frame is drawn first, beneath the object's own sprite.
        frame.render(_batch, _shapeRenderer);
        super.render(_batch, _shapeRenderer);
        // Alpha is set after drawing, so a change of pressed shows from the next frame.
        if (pressed) {
            getSprite().setAlpha(0.8f);
        } else{
            getSprite().setAlpha(1f);
        }
    }

    @Override
    public void update(float dt) {
        super.update(dt);
        // Keeps the frame 5 px up and right of the sprite after super.update; the frame's size is
        // not changed.
        frame.getSprite().setPosition(sprite.getX() + 5, sprite.getY() + 5);
    }
}
