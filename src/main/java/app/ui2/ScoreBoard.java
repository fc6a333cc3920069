/*
 * A score panel with two labels: the score, left-aligned 30 px in from the panel and following its
 * sprite, and the best score, right-aligned and left where it was built. render draws both labels,
 * while drawScore draws only the panel and the score.
 */
package app.ui2;

import app.ui.Assets;
import app.ui.Colors;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.utils.Align;
import game.BodyShape;
import game.GameObject;
import game2.FrameLoop;
import game2.GameScreen;

public class ScoreBoard extends GameObject {
    public TextLabel scoreLabel;
    public TextLabel bestLabel;

    public ScoreBoard(GameScreen _game, float _x, float _y, float _w, float _h, TextureRegion _texture, Color _col, BodyShape _shape) {
        super(_game, _x, _y, _w, _h, _texture, _col, _shape);
        scoreLabel = new TextLabel(_game, _x + 30, _y, _w, _h, Assets.squareRegion, Color.WHITE, "", Assets.fontMedium, Colors.hex("0d4273"), 22, Align.left);
        // This label spans from _x to 30 px short of the screen width, so right alignment ends the
        // text there; for example, _x 40 on a 1080 width gives 1010 px. Its text is read from the
        // high score once, here.
        bestLabel = new TextLabel(_game, _x, _y, _game.width - _x - 30, _h, Assets.squareRegion, Color.WHITE, "Best: " + Assets.getHighScore(), Assets.fontMedium, Colors.hex("0d4273"), 22, Align.right);

    }

    @Override
    public void update(float _dt) {
        super.update(_dt);
        // Moves the score label with the sprite, keeping the 30 px inset.
        scoreLabel.setPosition(getSprite().getX() + 30, getSprite().getY());
        scoreLabel.update(_dt);
        bestLabel.update(_dt);
    }

    @Override
    public void render(SpriteBatch _batch, ShapeRenderer _shapeRenderer) {
        super.render(_batch, _shapeRenderer);
        scoreLabel.draw(_batch, _shapeRenderer, FrameLoop.shader);
        bestLabel.draw(_batch, _shapeRenderer, FrameLoop.shader);
    }

    public void drawScore(SpriteBatch _batch, ShapeRenderer _shapeRenderer) {
        super.render(_batch, _shapeRenderer);
        scoreLabel.draw(_batch, _shapeRenderer, FrameLoop.shader);
    }

	public void setScoreText(String _text) {
        scoreLabel.setText(_text);
    }

	public void setBestText(String _text) {
        bestLabel.setText(_text);
    }
}
