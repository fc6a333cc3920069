/*
 * Fires when endRound's game-over tween for causes other than 1 completes, setting the screen to
 * GAMEOVER.
 */
package game2;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

class OnLoseGameOver implements TweenCallback {

	final GameScreen screen;
	OnLoseGameOver(GameScreen screen){
		this.screen = screen;
	}
	
	@Override
	public void onEvent(int type, BaseTween<?> source) {
		this.screen.state = GameState.GAMEOVER;
	}
}
