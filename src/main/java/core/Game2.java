package core;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.math.MathUtils;

import java.util.ArrayList;
import java.util.List;

import app.ui.AssetLoader;
import app.ui.Assets;
import game.screen.GameScreen;
import game.screen.MenuScreen;
import game.screen.SplashScreen;
import game2.GameMode;
import today.bitplay.callback.GameEngine;

/**
 * The libGDX game: splash while the assets load, then the menu and the rounds. The launcher is
 * both the Android side that the menu opens (Dialog2) and the engine that holds the sound and
 * music flags and reads the score (GameEngine).
 */
public class Game2 extends Game {

    /**
     * Told by the splash screen when the assets are loaded and when it has switched to nextScreen.
     */
    public interface InitialScreenListener {
        void assetsLoaded();

        void onInitialScreenCreated();
    }

    private final AndroidLauncher launcher;
    public Screen nextScreen;
    public InitialScreenListener initialScreenListener;
    /**
     * The round's data, in the layout that game2.GameScreen.loadData reads: spawn interval, 15
     * winds, 10 bonus samples, time, ball limit.
     */
    public List<Float> levelData;
    /** The score of the current round; the launcher reads it from another thread. */
    public volatile int score;
    /** The ad placement handed back to showAd on the way back to the menu. */
    public String adScreen = "menu";
    private List<Float> tournamentData;
    private Runnable roundEnd;

    public Game2(AndroidLauncher launcher) {
        this.launcher = launcher;
    }

    @Override
    public void create() {
        AssetLoader.load();
        Assets.setAppContext(launcher);
        initialScreenListener = new InitialScreenListener() {
            @Override
            public void assetsLoaded() {
                Assets.loadLogo();
                nextScreen = new MenuScreen(Game2.this, launcher, getScreen(), null);
            }

            @Override
            public void onInitialScreenCreated() {
            }
        };
        setScreen(new SplashScreen(this, launcher));
    }

    /**
     * Readies a round: the data that a tournament handed over, once, or else a practice round's.
     */
    public void prepare() {
        score = 0;
        if (tournamentData != null) {
            levelData = tournamentData;
            tournamentData = null;
            return;
        }
        levelData = new ArrayList<Float>();
        // Spawn interval: every n-th ball is a bonus ball.
        levelData.add((float) MathUtils.random(5, 10));
        for (int i = 0; i < 15; i++) {
            levelData.add((float) MathUtils.random(-10, 10));
        }
        for (int i = 0; i < 10; i++) {
            levelData.add((float) MathUtils.random(5, 15));
        }
        // Time in seconds, the timer's start value.
        levelData.add(60f);
        // Ball limit, the balls that CoinCounter starts with.
        levelData.add(15f);
    }

    /**
     * Starts a GAME-mode round from the level data that a tournament hands over. Call it on the
     * libGDX thread. onRoundEnd runs on the UI thread once the game is back at its menu.
     */
    public void playTournament(List<Float> data, Runnable onRoundEnd) {
        tournamentData = new ArrayList<Float>(data);
        roundEnd = onRoundEnd;
        setScreen(new GameScreen(this, launcher, GameMode.GAME));
    }

    @Override
    public void setScreen(Screen screen) {
        super.setScreen(screen);
        if (roundEnd != null && screen instanceof MenuScreen) {
            launcher.runOnUiThread(roundEnd);
            roundEnd = null;
        }
    }

    public void startGame() {
        launcher.startGame();
    }

    public void showAd(String screen, String json) {
        launcher.showAd(screen, json);
    }

    public GameEngine getSettings() {
        return launcher;
    }
}
