/*
 * Holds the game's shared textures, regions, fonts, sounds, music and saved preferences in static
 * fields so any screen can draw or play them without passing references around. loadLogo sets up
 * the logo and then calls loadTextures, which pulls every image and sound from
 * AssetLoader.assetManager, cuts sprite sheets into regions, builds three fonts and opens the
 * preferences store. The score, game-count and volume helpers read and write that store.
 * updateMusic starts or pauses the looping track according to the callback reached through the
 * stored GameEngine.
 */
package app.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import today.bitplay.callback.GameEngine;

public class Assets {
    /**
     * These static fields are null until loadTextures runs, so nothing may draw with them before
     * loading.
     */
    public static TextureRegion buttonRow1, buttonRow2, buttonRow3, buttonRow4;
    public static TextureRegion scoreBackRegion, timerBackRegion, tutorialRegion;
    public static TextureRegion musicButtonOnRegion, musicButtonOffRegion, soundButtonOffRegion, soundButtonOnRegion;
    public static TextureRegion windBackRegion;
    public static TextureRegion basketRegion, bitcoinBallRegion;
    public static Sound netSound, swooshSound, buzzerSound, clickSound, windSound;
    public static Music music;
    public static BitmapFont fontLarge, fontMedium, fontSmall;
    /**
     * This stays null until loadTextures opens the store, so every preference getter and setter
     * below needs loading to have happened first.
     */
    private static Preferences preferences;
    /**
     * updateMusic reads this, so setAppContext must be called before updateMusic or that call
     * fails on a null context.
     */
    private static GameEngine appContext;

    /**
     * The logo is set up first and then everything else loads, so one call to this method fills in
     * every static field.
     */
    public static void loadLogo() {
        logoTexture = loadTexture("logo.png");
        logoTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
        logoRegion = new TextureRegion(logoTexture, 0, 0, logoTexture.getWidth(), logoTexture.getHeight());
        loadTextures();
    }

    public static void setAppContext(GameEngine appContext) {
        Assets.appContext = appContext;
    }

    /**
     * Every texture and sound must already be loaded in AssetLoader.assetManager, because its get
     * method throws for an asset it has not finished loading.
     */
    public static void loadTextures() {
        squareRegion = new TextureRegion(loadTexture("square.png"));

        dotTexture = loadTexture("dot.png");
        dotTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
        dotRegion = new TextureRegion(dotTexture);

        backgroundTexture = loadTexture("background.png");
        backgroundTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
        backgroundRegion = new TextureRegion(backgroundTexture);

        arrowCapTexture = loadTexture("arrowCap.png");
        arrowCapTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
        arrowBotTexture = loadTexture("arrowBot.png");
        arrowBotTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
        arrowCapRegion = new TextureRegion(arrowCapTexture);
        arrowBotRegion = new TextureRegion(arrowBotTexture);

        ballTexture = loadTexture("ball.png");
        ballTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
        ballRegion = new TextureRegion(ballTexture);

        bitcoinBallTexture = loadTexture("bitcoinball.png");
        bitcoinBallTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
        bitcoinBallRegion = new TextureRegion(bitcoinBallTexture);

        netTexture = loadTexture("net.png");
        netTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
        netRegion = new TextureRegion(netTexture);

        basketRegion = new TextureRegion(loadTexture("basket.png"));

        shadowTexture = loadTexture("shadow.png");
        shadowTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
        shadowRegion = new TextureRegion(shadowTexture);

        pointerTexture = loadTexture("pointer.png");
        pointerTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
        pointerRegion = new TextureRegion(pointerTexture);

        backgroundMenuTexture = loadTexture("background_menu.png");
        backgroundMenuTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
        backgroundMenuRegion = new TextureRegion(backgroundMenuTexture);

        titleTexture = loadTexture("title.png");
        titleTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
        titleRegion = new TextureRegion(titleTexture);

        buttonsTexture = loadTexture("buttons.png");
        buttonsTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
        // The sheet is cut into five rows of equal height using integer division. With a
        // 500-pixel-tall sheet, each row is 100 pixels tall and starts at y 0, 100, 200, 300 or
        // 400. Any remainder pixels at the bottom are never used.
        buttonRow0 = new TextureRegion(buttonsTexture, 0, buttonsTexture.getHeight() / 5 * 0, buttonsTexture.getWidth(), buttonsTexture.getHeight() / 5);
        buttonRow1 = new TextureRegion(buttonsTexture, 0, buttonsTexture.getHeight() / 5 * 1, buttonsTexture.getWidth(), buttonsTexture.getHeight() / 5);
        buttonRow2 = new TextureRegion(buttonsTexture, 0, buttonsTexture.getHeight() / 5 * 2, buttonsTexture.getWidth(), buttonsTexture.getHeight() / 5);
        buttonRow3 = new TextureRegion(buttonsTexture, 0, buttonsTexture.getHeight() / 5 * 3, buttonsTexture.getWidth(), buttonsTexture.getHeight() / 5);
        // Unlike the four rows above it, the last row is a fixed 168 pixels wide instead of the
        // full sheet width.
        buttonRow4 = new TextureRegion(buttonsTexture, 0, buttonsTexture.getHeight() / 5 * 4, 168, buttonsTexture.getHeight() / 5);

        // The left half of each two-frame sheet is the "on" icon and the right half is "off". A
        // 128-pixel-wide sheet gives two 64-pixel frames.
        Texture musicButtonsTexture = Assets.loadTexture("musicbuttons.png");
        musicButtonOnRegion = new TextureRegion(musicButtonsTexture, 0, 0, musicButtonsTexture.getWidth() / 2, musicButtonsTexture.getHeight());
        musicButtonOffRegion = new TextureRegion(musicButtonsTexture, musicButtonsTexture.getWidth() / 2, 0, musicButtonsTexture.getWidth() / 2, musicButtonsTexture.getHeight());
        Texture soundButtonsTexture = Assets.loadTexture("soundbuttons.png");
        soundButtonOnRegion = new TextureRegion(soundButtonsTexture, 0, 0, soundButtonsTexture.getWidth() / 2, soundButtonsTexture.getHeight());
        soundButtonOffRegion = new TextureRegion(soundButtonsTexture, soundButtonsTexture.getWidth() / 2, 0, soundButtonsTexture.getWidth() / 2, soundButtonsTexture.getHeight());

        scoreBackRegion = new TextureRegion(loadTexture("scoreback.png"));
        timerBackRegion = new TextureRegion(loadTexture("timerback.png"));
        windBackRegion = new TextureRegion(loadTexture("windback.png"));
        tutorialRegion = new TextureRegion(loadTexture("tutorial.png"));

        // The font texture is created directly with mipmaps enabled, not taken from the asset
        // manager, so that the minifying filter on the next line has mipmap levels to sample.
        Texture fontTexture = new Texture(Gdx.files.internal("misc/font.png"), true);
        fontTexture.setFilter(TextureFilter.MipMapLinearLinear, TextureFilter.Linear);
        // All three fonts share one glyph texture and differ only in scale. The negative y scale
        // reverses vertical direction to match the flipped coordinate setup.
        fontLarge = new BitmapFont(Gdx.files.internal("misc/font.fnt"), new TextureRegion(fontTexture), true);
        fontLarge.getData().setScale(1.5f, -1.5f);
        fontLarge.setColor(Colors.textColor);
        fontMedium = new BitmapFont(Gdx.files.internal("misc/font.fnt"), new TextureRegion(fontTexture), true);
        fontMedium.getData().setScale(0.8f, -0.8f);
        fontMedium.setColor(Colors.textColor);
        fontSmall = new BitmapFont(Gdx.files.internal("misc/font.fnt"), new TextureRegion(fontTexture), true);
        fontSmall.getData().setScale(0.6f, -0.6f);
        fontSmall.setColor(Colors.textColor);

        // Missing counters are seeded with 0 here, but nothing is flushed, so the seeds are only
        // written to disk by a later flush in one of the setters.
        preferences = Gdx.app.getPreferences("Basket Shots");
        if (!preferences.contains("highScore")) {
            preferences.putInteger("highScore", 0);
        }
        if (!preferences.contains("games")) {
            preferences.putInteger("games", 0);
        }

        netSound = loadSound("sounds/net.wav");
        swooshSound = loadSound("sounds/swoosh.wav");
        buzzerSound = loadSound("sounds/buzzer.wav");
        clickSound = loadSound("sounds/click.wav");
        windSound = loadSound("sounds/wind.wav");

        // The music comes from the same asset manager, so the mp3 must have been queued and
        // finished loading as well.
        music = AssetLoader.assetManager.get("sounds/music.mp3", Music.class);
    }

    /**
     * The stored value is overwritten with no comparison, so the caller must decide whether the
     * new score is really higher.
     */
    public static void setHighScore(int val) {
        preferences.putInteger("highScore", val);
        preferences.flush();
    }

    public static int getHighScore() {
        return preferences.getInteger("highScore");
    }

    /**
     * This is a read, add one, write sequence that is flushed at once. A first call after seeding
     * stores 1.
     */
    public static void incrementGames() {
        preferences.putInteger("games", preferences.getInteger("games") + 1);
        preferences.flush();
    }

    public static int getGames() {
        return preferences.getInteger("games");
    }

    public static void setVolume(boolean music) {
        preferences.putBoolean("volume", music);
        preferences.flush();
    }

    /**
     * The "volume" key is never seeded, so libGDX's Preferences returns its default of false until
     * setVolume has been called once.
     */
    public static boolean getVolume() {
        return preferences.getBoolean("volume");
    }

    /**
     * Both loaders only fetch assets the manager already holds, and they do no loading of their
     * own.
     */
    public static Texture loadTexture(String file) {
        return AssetLoader.assetManager.get(file, Texture.class);
    }

    public static Sound loadSound(String file) {
        return AssetLoader.assetManager.get(file, Sound.class);
    }

    public static void updateMusic() {
        // The null check lets this run safely before loadTextures has assigned the music.
        if (music != null) {
            if (appContext.getCallback().isMusicEnabled()) {
                music.play();
                music.setLooping(true);
            } else {
                // Pausing keeps the playback position, so re-enabling music resumes from the same
                // point.
                music.pause();
            }
        }
    }

    public static Texture logoTexture, dotTexture, arrowCapTexture, arrowBotTexture, ballTexture, backgroundTexture;
    public static Texture netTexture, shadowTexture, pointerTexture, backgroundMenuTexture, titleTexture, buttonsTexture, bitcoinBallTexture;
    public static TextureRegion logoRegion, squareRegion, dotRegion, arrowCapRegion, arrowBotRegion, ballRegion, backgroundRegion;
    public static TextureRegion netRegion, shadowRegion, pointerRegion, backgroundMenuRegion, titleRegion, buttonRow0;

}
