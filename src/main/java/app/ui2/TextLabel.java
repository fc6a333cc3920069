/*
 * A rectangle GameObject that also draws wrapped text inside its rect with a BitmapFont, using the
 * given shader for the text only. Text colour, top padding and alignment are set at construction,
 * and setText changes the text.
 */
package app.ui2;

import app.ui.Colors;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import config.AdConfig;
import game.BodyShape;
import game.GameObject;
import game2.GameScreen;

public class TextLabel extends GameObject {
	private final float topPadding;
	private String text;
	private Color textColor;
	private final BitmapFont font;
	private boolean shadow;
	private int align;

	public TextLabel(GameScreen _game, float _x, float _y, float _w, float _h, TextureRegion _texture, Color _col,
					 String _text, BitmapFont _font, Color _textColor, float _topPadding, int align) {
		super(_game, _x, _y, _w, _h, _texture, _col, BodyShape.RECTANGLE);
		font = _font;
		text = _text;
		textColor = _textColor;
		topPadding = _topPadding;
		this.align = align;
	}

	@Override
	public void update(float _dt) {
		super.update(_dt);
	}

	public void draw(SpriteBatch _batch, ShapeRenderer _shapeRenderer, ShaderProgram _shader) {
		_batch.setShader(_shader);
		if(shadow) {
			font.setColor(Color.BLACK.r, Color.BLACK.g, Color.BLACK.b, 0.3f);
			font.draw(_batch, text, getRect().x + 50 + 5, getRect().y + getRect().height - topPadding - 5, getRect().width - 100, align, true);
		}

		_batch.setColor(Color.WHITE);
		font.setColor(textColor);
		// BitmapFont takes y as the top of the text, so the text starts topPadding below the rect
		// top; rect y 100, height 80 and padding 22 give 158. The text wraps at the rect width.
		font.draw(_batch, text, getRect().x, getRect().y + getRect().height - topPadding, getRect().width, align, true);
		// Fonts are shared between labels, so the colour goes back to white for the other users.
		font.setColor(Color.WHITE);
		// null restores the batch's default shader.
		_batch.setShader(null);

		if (AdConfig.debugEnabled) {
			_batch.end();
			_shapeRenderer.begin(ShapeRenderer.ShapeType.Line);
			_shapeRenderer.setColor(Colors.BOUNDS);
			_shapeRenderer.rect(getRect().x, getRect().y, getRect().width, getRect().height);
			_shapeRenderer.end();
			_batch.begin();
		}
	}

	public void setText(String _text) {
		this.text = _text;
	}
}
