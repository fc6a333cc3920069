/*
 * Plays the hiding half of a GoMessage once its timer ends: the banner collapses to zero height
 * after 0.5 s while the label slides out to game.width.
 */
package app.ui2;

import app.tween.SpriteAccessor;
import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;

/*package-private*/ 	class GoMessageCallback implements TweenCallback {
	final GoMessage owner;

	GoMessageCallback(GoMessage owner) {
		this.owner = owner;
	}

	@Override
	public void onEvent(int type, BaseTween<?> source) {
		Tween.to(owner.sprite, SpriteAccessor.HEIGHT, 0.5f)
				.target(0)
				.delay(0.5f)
				.start(owner.getTweens());

		owner.label.slideX(0, owner.game.width, 0.5f, 0f);
		owner.fadeFrom(0.8f, 0.5f, 0.5f);
	}
}
