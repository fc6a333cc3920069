package app.ui2;

import app.tween.FloatHolder;
import app.tween.FloatHolderAccessor;
import app.ui.Assets;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;

/**
 * Holds a sprite, bounds, tweenable scale and position holders, and its own TweenManager.
 */
public class BaseActor {
	private float baseX;
	private float baseY;

	private float baseWidth;
	private float baseHeight;

	private TextureRegion region;
	private TextureRegion highlightRegion;

	private Color tint;

	private TweenManager tweenManager;

	public BaseActor(float x, float y, float width, float height, TextureRegion region,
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

		// Registration is static on Tween. Each new actor re-registers the accessor, and the
		// registration applies to every FloatHolder tween.
		Tween.registerAccessor(FloatHolder.class, new FloatHolderAccessor());
		// Tweens started on this manager advance only when update is called.
		tweenManager = new TweenManager();

		// Active copies the volume flag only at construction. Later changes go through setActive.
		if(Assets.getVolume()) {
			active = true;
		}
	}

	/**
	 * The actor bounds rectangle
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
	 * Tweenable scale factor applied to the actor bounds
	 */
	private FloatHolder sizeScale = new FloatHolder();

	/**
	 * Tweenable position value of the actor
	 */
	private FloatHolder positionScale = new FloatHolder();

	/**
	 * Bounds are replaced with a new Rectangle every frame, so keeping a reference to the old one
	 * does not track the actor.
	 */
	public void update(float delta) {
		// All objects must update tweens, so pass delta time to tween manager
		tweenManager.update(delta);

		// Recompute the bounds from the current scale
		bounds = new Rectangle(
				baseX - bounds.width / 2, baseY - bounds.height / 2,
				baseWidth * sizeScale.getValue(), baseHeight * sizeScale.getValue());
	}

	public void setActive(boolean a) {
		active = a;
	}
}
