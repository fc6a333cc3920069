package game2;

import b.a.a_2;
import b.a.h_2;
import game.screen.MenuScreen;

class SaveScoreListener  implements h_2 {

	final GameScreen screen;
	SaveScoreListener(GameScreen screen){
		this.screen = screen;
	}
	
	@Override
	public void a(int type, a_2<?> source) {
		// Copies the score first, so the menu shows the latest value.
		screen.game.score = screen.score;
		screen.game.setScreen(new MenuScreen(screen.game, screen.resources, 
				screen.game.getScreen(), screen.json.toJson(screen.stash)));
	}
}
