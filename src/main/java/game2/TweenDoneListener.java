/*
 * Fires when returnToMenuAfter's delay tween ends: copies the score into the game, then swaps in a
 * MenuScreen given the stash as JSON.
 */
package game2;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;
import game.screen.MenuScreen;

class TweenDoneListener implements TweenCallback {

	final GameScreen screen;
	TweenDoneListener(GameScreen screen){
		this.screen = screen;
	}
	
	@Override
	public void onEvent(int type, BaseTween<?> source) {
		screen.game.score = screen.score;
		screen.game.setScreen(new MenuScreen(screen.game, screen.dialog, 
				screen.game.getScreen(), screen.json.toJson(screen.stash)));
	}

}
