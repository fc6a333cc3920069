package game2;

import b.a.a_2;
import b.a.h_2;

class OnTapGameOver implements h_2 {

	final GameScreen screen;
	OnTapGameOver(GameScreen screen){
		this.screen = screen;
	}
	
	@Override
	public void a(int type, a_2<?> source) {
		// Sets state only; the menu switch comes from a separate tween.
		this.screen.state = GameState.GAMEOVER;
	}
}
