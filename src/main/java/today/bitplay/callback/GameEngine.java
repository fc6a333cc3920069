package today.bitplay.callback;

import java.util.List;

/**
 * The bridge between the game and the SDK: the SDK reads the score and the logo and theme names
 * through it and sets the sound and music flags, which the game reads back.
 */
public interface GameEngine {
    /** The object that holds the game's sound and music flags. */
    GameEngine getCallback();

    boolean isSoundEnabled();

    boolean isMusicEnabled();

    void setSoundEnabled(boolean enabled);

    void setMusicEnabled(boolean enabled);

    /** The score of the current round. */
    long getScore();

    /** Full resource name ("package:type/entry") of the game's logo. */
    String getResourceName();

    /** Full resource name ("package:type/entry") of the game's theme. */
    String getThemeResourceName();

    /**
     * Starts a tournament round from the tournament's level data; onRoundEnd runs on the UI
     * thread when the round is over and the game is back at its menu.
     */
    void startRound(List<Float> levelData, Runnable onRoundEnd);
}
