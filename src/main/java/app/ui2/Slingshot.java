/*
 * Turns a touch drag into a launch. startDrag checks the shot limit, the touch area and the coins,
 * then takes a ball from the game; dragTo reflects the finger through the anchor to set the pull
 * point and recolours the band; update holds the ball at the anchor and stretches both sprites
 * toward the pull point; release flings the ball along anchor to pull and counts the shot.
 * dragging, anchor, pull and bird are shared across these calls, which expect that order.
 */
package app.ui2;

import app.ui.Assets;
import app.ui.Colors;
import config.AdConfig;
import game.Bird;
import game2.GameMode;
import game2.GameScreen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;

public class Slingshot {
	
	public Slingshot(GameScreen _game) {
		game = _game;
	
		anchor_sprite = new Sprite(Assets.arrowBotRegion);
		anchor_sprite.setSize(100, 100);
		pull_sprite = new Sprite(Assets.arrowCapRegion);
		// The height keeps the region's aspect at 100 px wide; a 64 by 32 region gives 100 by 50.
		pull_sprite.setSize(
			100,
			(Assets.arrowCapRegion.getRegionHeight()*100f) / Assets.arrowCapRegion.getRegionWidth());

		bounds = new Rectangle(game.scoreGate.getPositionCopy().x + 400, game.floor.getRect().height, game.width, game.height);
	}

	public void update(float _dt) {
		if(dragging) {
			bird.holdAt(anchor);
			anchor_sprite.setRotation(angleBetween(anchor, pull) + 180);
			anchor_sprite.setSize(100, distance(anchor, pull));
			// setSize leaves the origin where it was, so the bottom-centre pivot is set again
			// after each resize to keep rotation about the anchor.
			anchor_sprite.setOrigin(anchor_sprite.getWidth()/2, 0);
			anchor_sprite.setPosition(anchor.x - anchor_sprite.getWidth()/2, anchor.y);
			pull_sprite.setRotation(angleBetween(anchor, pull) + 180);
			pull_sprite.setPosition(pull.x - pull_sprite.getWidth()/2, pull.y);
			pull_sprite.setOrigin(pull_sprite.getWidth()/2, 0);
		}
	}

	public void draw(SpriteBatch _batch, ShapeRenderer _shape_renderer) {
		if(dragging) {
			if (AdConfig.debugEnabled) {
				// ShapeRenderer cannot draw while the batch is open, so the batch is ended for the
				// debug dots and begun again for the caller.
				_batch.end();
				_shape_renderer.begin(ShapeRenderer.ShapeType.Filled);
				_shape_renderer.setColor(Colors.DOT);
				_shape_renderer.circle(anchor.x, anchor.y, 5);
				_shape_renderer.circle(pull.x, pull.y, 5);
				_shape_renderer.end();
				_batch.begin();
			}
			anchor_sprite.draw(_batch);
			pull_sprite.draw(_batch);
		}
	}

	public void startDrag(int _screenX, int _screenY) {
		// A drag starts only when shotsTaken is below limit, the touch is inside the tutorial rect,
		// and coinCounter.count is positive. A touch outside the rect flashes the tutorial instead.
		if(game.shotsTaken < limit) {
			if(game.tutorial.rect.contains(_screenX, _screenY)) { // only start if the touch is in bounds
				if (game.coinCounter.count > 0) {
					dragging = true;
					anchor.set(_screenX, _screenY);
					pull.set(_screenX, _screenY);

					// Create the bird as soon as the drag starts
					bird = game.obtainBall();
					bird.reset();
					// Every spawnInterval-th drag gets a bonus ball, and then the counter
					// restarts. With an interval of 3, drags 1 and 2 are plain balls and drag 3 is
					// a bonus ball.
					shots++;

					if (shots == game.spawnInterval) {
						bird.setBonus(1);
						shots = 0;
					} else {
						bird.setBonus(0);
					}
				}
			} else {
                game.showFadeIn();
			}
		}
	}

	public void release() {
		if(dragging) {
			dragging = false;

			// For example, anchor (500, 300) and pull (400, 100) give (-100, -200), which is
			// scaled to (-7, -14).
			bird.fling(vectorFrom(anchor, pull).scl(0.07f));

			game.shotsTaken++;
			bird.type = game.shotNumber;
			game.shotNumber++;

			if(game.mode == GameMode.GAME && game.game.getSettings().isSoundEnabled()){
				Assets.swooshSound.play();
			}

			else if(game.game.getSettings().isSoundEnabled()){
				Assets.swooshSound.play();
			}
		}
	}

	public void dragTo(int _screenX, int _screenY) {
		float dx = _screenX - anchor.x;
		float dy = _screenY - anchor.y;

		// The pull point mirrors the finger through the anchor: anchor (500, 300) and touch (520,
		// 340) give pull (480, 260), so the launch goes away from the finger.
		pull.set(
			anchor.x - dx,
			anchor.y - dy);

		// Color difference
		tintBand(Colors.hex("d1584b"), Colors.hex("55a08b"), distance(anchor, pull) - 250);
	}

	public static float angleBetween(Vector2 _a, Vector2 _b) {
		float dx = _a.y - _b.y;
		// Worked values with _a at the origin: _b at (0, 10) gives atan2(0, -10) = 180, (10, 0)
		// gives 90, and (-10, 0) gives -90, which becomes 270, so results lie in [0, 360).
		double angle = Math.toDegrees(Math.atan2(_b.x - _a.x, dx)); // reverse a/b
		if(angle < 0) angle += 360;
		return (float)angle;
	}

	public float distance(Vector2 _a, Vector2 _b) {
		return (float) Math.sqrt(Math.pow(_b.x - _a.x, 2) + Math.pow(_b.y - _a.y, 2));
	}

	public Vector2 vectorFrom(Vector2 _a, Vector2 _b) {
		return new Vector2(_b.x - _a.x, _b.y - _a.y);
	}

	// Color difference
	private void tintBand(Color _c1, Color _c2, float _dist) {
		float rDiff = _c1.r - _c2.r;
		float gDiff = _c1.g - _c2.g;
		float bDiff = _c1.b - _c2.b;

		if (rDiff != 0 || gDiff != 0 || bDiff != 0) {
			if (_dist < 0f) {
				_dist = 0f;
			}
			Color newColor = new Color(
				_c2.r + (rDiff * _dist / 80),
				_c2.g + (gDiff * _dist / 80),
				_c2.b + (bDiff * _dist / 80), 1);
			pull_sprite.setColor(newColor);
			anchor_sprite.setColor(newColor);
		}
	}

	public float nextValue() {
		// With 4 samples the indices returned are 0, 1, 2, 3, then 0 again. An empty list makes
		// get(0) throw.
		if(index == game.bitcoinSamples.size()) index = 0;
		float value = game.bitcoinSamples.get(index);
		index++;
		return value;
	}

	private GameScreen game;

	private Bird bird;
	private Sprite anchor_sprite;
	private Sprite pull_sprite;
	
	private Vector2 anchor = new Vector2();
	private Vector2 pull = new Vector2();

	public boolean dragging = false;
	public int shots = 0;
	public int index = 0;
	private ArrayList<Vector2> trail = new ArrayList<>();

	public Rectangle bounds;
	/**
	 * With limit at 0, startDrag starts nothing until the limit is raised.
	 */
	public int limit = 0;
}
