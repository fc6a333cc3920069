/*
 * Restarts the countdown half a second shorter after a 0.5 s delay: timeLeft drops first, so from
 * 60 the timer restarts at 59.5.
 */
package app.ui2;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

/*package-private*/ class TimerTickCallback implements TweenCallback {
	final TimerLabel timer;

	TimerTickCallback(TimerLabel timer) {
		this.timer = timer;
	}

	@Override
	public void onEvent(int type, BaseTween<?> source) {
		timer.tween.pause();
		timer.tween.kill();
		timer.tweenManager.killAll();
		timer.startTimer(timer.timeLeft-=0.5f, 0.5f);
	}
}
