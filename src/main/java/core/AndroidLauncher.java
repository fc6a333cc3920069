package core;

import java.util.List;

import android.os.Bundle;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;

import today.bitplay.callback.GameEngine;

/**
 * The launcher activity: it starts the game and is the Android side that the game calls.
 */
public class AndroidLauncher extends AndroidApplication implements Dialog2, GameEngine {
    private Game2 game;
    private volatile boolean soundEnabled = true;
    private volatile boolean musicEnabled = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        game = new Game2(this);
        initialize(game, new AndroidApplicationConfiguration());
    }

    public Game2 getGame() {
        return game;
    }

    @Override
    public void show() {
    }

    @Override
    public void show(String text) {
    }

    /** Menu choice 0: a tournament round, entered through the SDK. */
    public void startGame() {
    }

    /** The ad request on the way back to the menu. */
    public void showAd(String screen, String json) {
    }

    @Override
    public GameEngine getCallback() {
        return this;
    }

    @Override
    public boolean isSoundEnabled() {
        return soundEnabled;
    }

    @Override
    public boolean isMusicEnabled() {
        return musicEnabled;
    }

    @Override
    public void setSoundEnabled(boolean enabled) {
        soundEnabled = enabled;
    }

    @Override
    public void setMusicEnabled(boolean enabled) {
        musicEnabled = enabled;
    }

    @Override
    public long getScore() {
        return game.score;
    }

    @Override
    public String getResourceName() {
        return null;
    }

    @Override
    public String getThemeResourceName() {
        return null;
    }

    @Override
    public void startRound(final List<Float> levelData, final Runnable onRoundEnd) {
    }
}
