/*
 * Started by slideOutAndSave; when fired, copies the screen score into the game, then opens a
 * MenuScreen given the dialog, the current screen and the stash as JSON.
 */
package game2;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;
import game.screen.MenuScreen;

class SaveScoreListener  implements TweenCallback {

	final GameScreen screen;
	SaveScoreListener(GameScreen screen){
		this.screen = screen;
	}
	
	@Override
	public void onEvent(int type, BaseTween<?> source) {
		screen.game.score = screen.score;
		screen.game.setScreen(new MenuScreen(screen.game, screen.dialog, 
				screen.game.getScreen(), screen.json.toJson(screen.stash)));
	}
}
