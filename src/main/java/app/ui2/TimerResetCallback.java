package app.ui2;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;
import game2.GameScreen;

/*package-private*/ class TimerResetCallback implements TweenCallback {
	final TimerLabel timer;
    final GameScreen game;

	TimerResetCallback(TimerLabel timer, GameScreen game) {
		this.timer = timer;
		this.game = game;
	}

	@Override
	public void onEvent(int type, BaseTween<?> source) {
        // Runs when the countdown completes and ends the round with cause 0.
        game.endRound(0);
	}
}
