/*
 * Selects practice or game play; only GAME runs the level timer, shows wind and saves progress.
 */
package game2;

public enum GameMode {
	PRACTICE, GAME
}
