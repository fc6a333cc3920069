package app.ui2;

import app.ui.Assets;
import app.ui.Colors;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Align;
import game.BodyShape;
import game.GameObject;
import game2.FrameLoop;
import game2.GameScreen;

public class WindIndicator extends GameObject {
	public TextLabel label;
	private int windIndex = 0;
	public int windDisplay;
	public float windSpeed;

	public WindIndicator(GameScreen _game, float _x, float _y, float _w, float _h, TextureRegion _texture, Color _col, BodyShape _shape) {
		super(_game, _x, _y, _w, _h, _texture, _col, _shape);
		sprite.setScale(0.9f);
		windDisplay = 15;
		label = new TextLabel(_game, _x, _y, _w, _h, Assets.squareRegion, Color.WHITE, "Wind " + windDisplay, Assets.fontSmall, Colors.hex("0d4273"), 34, Align.center);
		nextWind();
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

	public void nextWind() {
		// With 4 winds the indices used are 0, 1, 2, 3, then 0 again. An empty list makes get throw.
		if(windIndex == game.winds.size()) {
			windIndex = 0;
		}

		// The wind also sets world gravity x to half its value. For example, a wind of 6 gives
		// gravity (3, -25.8).
		windSpeed = game.winds.get(windIndex);

		// bump
		if(windIndex != 0) {
			// The shrink starts at 0.21, just after the grow's 0.2 seconds end. Each tween reads its
			// start when it starts, so the grow, which starts at once, is set up last and starts
			// from 0.9. The indicator grows, then returns to 0.9.
			scaleTo(
				1.0f,
				0.9f,
				0.2f,
				0.21f); // sequential bump
			scaleTo(
				0.9f,
				1.0f,
				0.2f,
				0);
		}

		// set direction based on speed
		label.setText("Wind " + (windSpeed < 0 ? "<< " : ">> ") + (int) windSpeed);

		// A zero wind gets no arrow. Other values are truncated, so -2.7 displays as "<< -2".
		if(windSpeed == 0) {
			label.setText("Wind 0");
		}

		// world gravity on wind
		game.world.setGravity(new Vector2(windSpeed/2, -25.8f));

		// No sound plays for index 0, just as no bump does, so reset is quiet.
		if(game.game.getSettings().isSoundEnabled() && windIndex != 0) {
			Assets.windSound.play();
		}

		// Incremented after use, so the first call after reset uses index 0.
		windIndex++;
	}

	public void reset() {
		// Applies index 0 immediately, so the label and gravity match the first wind.
		windIndex = 0;
		nextWind();
	}
}
