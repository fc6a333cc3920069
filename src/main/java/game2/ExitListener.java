/*
 * When fired, switches to a MenuScreen given the dialog, the current screen and the stash as JSON,
 * without copying the score.
 */
package game2;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;
import game.screen.MenuScreen;

class ExitListener implements TweenCallback {

	final GameScreen screen;
	ExitListener(GameScreen screen){
		this.screen = screen;
	}
	
	@Override
	public void onEvent(int type, BaseTween<?> source) {
		screen.game.setScreen(new MenuScreen(screen.game, screen.dialog, 
				screen.game.getScreen(), screen.json.toJson(screen.stash)));
	}

}
