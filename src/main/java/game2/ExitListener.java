package game2;

import b.a.a_2;
import b.a.h_2;
import game.screen.MenuScreen;

class ExitListener implements h_2 {

	final GameScreen screen;
	ExitListener(GameScreen screen){
		this.screen = screen;
	}
	
	@Override
	public void a(int type, a_2<?> source) {
		// The stash goes to the menu as JSON, along with the current screen.
		screen.game.setScreen(new MenuScreen(screen.game, screen.resources, 
				screen.game.getScreen(), screen.json.toJson(screen.stash)));
	}

}
