/*
 * Round state: RUNNING from create, GAMEOVER set by game-over callbacks.
 */
package game2;

public enum GameState {
	GAMEOVER, RUNNING
}
