package app.ui2;

import app.tween.FloatHolder;
import app.tween.FloatHolderAccessor;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import game2.GameScreen;

/**
 * Same structure as BaseActor, except that the initial active state comes from the game's sound
 * setting.
 */
public class Widget {
	private float baseX;
	private float baseY;

	private float baseWidth;
	private float baseHeight;

	private TextureRegion region;
	private TextureRegion highlightRegion;

	private Color tint;

	private TweenManager tweenManager;

	public Widget(GameScreen game, float x, float y, float width, float height, TextureRegion region,
				TextureRegion highlightRegion, Color tint) {
		baseX = x;
		baseY = y;
		baseWidth = width;
		baseHeight = height;
		this.region = region;
		this.highlightRegion = highlightRegion;
		this.tint = tint;
        // Initially x and y are offset by half the size. Later bounds are rebuilt in update.
        bounds = new Rectangle(x + width / 2, y + height / 2, width, height);

        sprite = new Sprite(region);
		sprite.setPosition(x, y);
		sprite.setSize(width, height);

		// Registration is static on Tween. Each new widget re-registers the accessor, and the
		// registration applies to every FloatHolder tween.
		Tween.registerAccessor(FloatHolder.class, new FloatHolderAccessor());
		// Tweens started on this manager advance only when update is called.
		tweenManager = new TweenManager();

		// determine the initial state
		if(game.game.getSettings().isSoundEnabled()) {
			active = true;
		}
	}

	/**
	 * The actor bounds
	 */
	private Rectangle bounds;

	/**
	 * Whether this actor is active or not
	 */
	public boolean active = false;

	/**
	 * The <code>Sprite</code> to display for this actor
	 */
	public Sprite sprite;

	/**
	 * Tweenable scale factor applied to the widget bounds
	 */
	private FloatHolder sizeScale = new FloatHolder();

	/**
	 * Tweenable position value of the widget
	 */
	private FloatHolder positionScale = new FloatHolder();

	/**
	 * Bounds are replaced every frame, so an old reference does not reflect later scaling.
	 */
	public void update(float delta) {
		// All objects must update tween so pass through time delta
		tweenManager.update(delta);

		// recompute bounds from the current scale
		bounds = new Rectangle(
				baseX - bounds.width / 2, baseY - bounds.height / 2,
				baseWidth * sizeScale.getValue(), baseHeight * sizeScale.getValue());
	}

	public void setActive(boolean a) {
		active = a;
	}
}
