/*
 * End-to-end Robolectric tests that start AndroidLauncher and drive it with LauncherRun's commands
 * (menu choices, taps, drags, keys), reading game state on the libGDX thread through onGame. Each
 * test keeps its activity controller so stop can reset the static debug flag, drain the main
 * looper and tear the activity down.
 */
package core;

import static core.LauncherRun.awaitScreen;
import static core.LauncherRun.exec;
import static core.LauncherRun.field;
import static core.LauncherRun.flying;
import static core.LauncherRun.gameRound;
import static core.LauncherRun.levelData;
import static core.LauncherRun.menu;
import static core.LauncherRun.onGame;
import static core.LauncherRun.practice;
import static core.LauncherRun.start;
import static core.LauncherRun.startZone;
import static core.LauncherRun.throughHoop;
import static core.LauncherRun.touch;
import static core.LauncherRun.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.math.Rectangle;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import ads.AdStandIn;
import app.ui.AssetLoader;
import app.ui.Assets;
import config.AdConfig;
import game.Bird;
import game.GameObject;
import game.screen.GameScreen;
import game.screen.MenuScreen;
import game.screen.SplashScreen;
import game.stage.GameStage;
import game2.GameMode;
import game2.GameState;
import today.bitplay.callback.GameEngine;
import today.bitplay.sdk.Manager;
import today.bitplay.sdk.util.LocationTracker;

/** The game's jobs, each from the launcher's start as a user meets them. */
@RunWith(RobolectricTestRunner.class)
public class GameJobsTest {
    /**
     * Set by every test, including the splash test that builds its activity by hand, because stop
     * dereferences it.
     */
    private ActivityController<AndroidLauncher> controller;
    private AndroidLauncher app;

    private AndroidLauncher launch() {
        controller = start();
        return app = controller.get();
    }

    @After
    public void stop() {
        // The flag is static, so a D toggle left on would leak into the next test in the same JVM.
        AdConfig.debugEnabled = false;
        // Runs what is still posted to the main looper before the activity is torn down.
        LauncherRun.idle();
        controller.pause().stop().destroy();
    }

    @Test
    public void startShowsTheSplashThenTheMenuOnceTheAssetsAreLoaded() throws Exception {
        // Only created, so the splash screen can be checked before start and resume let the assets
        // load.
        controller = Robolectric.buildActivity(AndroidLauncher.class).create();
        app = controller.get();
        onGame(() -> assertTrue(app.getGame().getScreen() instanceof SplashScreen));
        controller.start().postCreate(null).resume().visible();
        assertTrue(awaitScreen(app, MenuScreen.class, 6));
        // Checked on the libGDX thread, which owns the asset manager.
        onGame(() -> assertTrue(AssetLoader.assetManager.isFinished() && Assets.music != null));
    }

    @Test
    public void menuShowsThePulsingLogoAndFourChoicesThatEachDoTheirJob() throws Exception {
        menu(launch());
        // A class as owner makes field read MenuScreen's static stage.
        GameStage stage = (GameStage) field(MenuScreen.class, "stage");
        GameObject logo = (GameObject) field(stage, "logo");
        // The scale is sampled eight times over about 0.8 s; a minimum below 0.995 shows it shrank
        // from 1.
        float smallest = 1;
        for (int i = 0; i < 8; i++) {
            waitFor(0.1f);
            smallest = Math.min(smallest, logo.getSprite().getScaleX());
        }
        assertTrue("the logo pulses", smallest < 0.995f);
        assertEquals("the black cover has faded", 0, ((GameObject) field(stage, "background")).getSprite().getColor().a, 0);

        // Cleared first, so a subject found later can only come from choice 3.
        LocationTracker.getInstance().setEmailSubject(null);
        int dialogs = ShadowDialog.getShownDialogs().size();
        exec(app, "choice 0");
        exec(app, "choice 2");
        // Counted from the dialogs already shown, since ShadowDialog keeps every dialog ever
        // shown.
        assertEquals(dialogs + 2, ShadowDialog.getShownDialogs().size());
        assertNull(LocationTracker.getInstance().getEmailSubject());
        exec(app, "choice 3");
        assertEquals(dialogs + 3, ShadowDialog.getShownDialogs().size());
        assertEquals("Can you beat me at Basket Shots?", LocationTracker.getInstance().getEmailSubject());
    }

    @Test
    public void practiceDragInTheStartZoneThrowsAndATouchOutsideFlashesTheHint() throws Exception {
        game2.GameScreen round = practice(launch());
        assertEquals(GameMode.PRACTICE, round.mode);
        Rectangle zone = round.tutorial.getRect();
        float x = zone.x + zone.width / 2, y = zone.y + zone.height / 2;
        // A drag from the zone's middle 100 right and 100 down, with y up; the ball then flies
        // left and up, against the drag.
        touch(x, y, x + 100, y - 100);
        onGame(() -> {
            assertEquals(1, round.shotsTaken);
            Bird ball = flying(round);
            assertTrue(ball.body.getLinearVelocity().x < 0 && ball.body.getLinearVelocity().y > 0);
            assertEquals(0, round.tutorial.getSprite().getColor().a, 0);
            // The last ball at rest ends a round once no ball flies, and leaves it going while one does.
            round.endRound(1);
        });
        exec(app, "tap 200 500");
        // A one-element array, so the lambda on the game thread can write the brightest alpha
        // seen.
        float[] brightest = new float[1];
        // Polls at most 20 times, 0.05 s apart (about 1 s), stopping once the hint reaches half
        // alpha.
        for (int i = 0; i < 20 && brightest[0] < 0.5f; i++) {
            waitFor(0.05f);
            onGame(() -> brightest[0] = Math.max(brightest[0], round.tutorial.getSprite().getColor().a));
        }
        assertTrue("the hint flashes", brightest[0] >= 0.5f);
        // The tap outside the zone threw no ball.
        assertEquals(1, round.shotsTaken);
        waitFor(3.5f);
        onGame(() -> assertTrue(app.getGame().getScreen() instanceof GameScreen));
    }

    @Test
    public void roundKeysToggleDebugDrawingResetTheHoopLeaveAndGoBackToTheSplash() throws Exception {
        game2.GameScreen round = practice(launch());
        exec(app, "key D");
        assertTrue(AdConfig.debugEnabled);
        // A few frames draw the outlines, the sensor zones and the Box2D view.
        waitFor(0.3f);
        exec(app, "key D");
        assertFalse(AdConfig.debugEnabled);

        exec(app, "tap " + startZone(round));
        Bird ball = flying(round);
        throughHoop(ball, true);
        throughHoop(ball, true);
        // The ball crosses the hoop twice but scores once; after key S the same ball scores again.
        assertEquals("a ball scores once", 1, round.score);
        exec(app, "key S");
        throughHoop(ball, true);
        assertEquals("after S it scores again", 2, round.score);

        // The ad count is read before leaving, so exactly one request shows for key L.
        int ads = AdStandIn.getRequests();
        exec(app, "key L");
        menu(app);
        assertEquals(ads + 1, AdStandIn.getRequests());

        exec(app, "choice 1");
        assertTrue(awaitScreen(app, GameScreen.class, 2));
        exec(app, "key M");
        onGame(() -> assertTrue(app.getGame().getScreen() instanceof SplashScreen));
        assertTrue(awaitScreen(app, MenuScreen.class, 6));
    }

    @Test
    public void gameOverShowsTheScoreAndATapGoesBackToTheMenuWithAnAd() throws Exception {
        // levelData(5, 0, 7, 60, 1) gives interval 5, winds 0 to 14, samples 7 to 16, time 60 and
        // a ball limit of 1: 28 values, one ball.
        game2.GameScreen round = gameRound(launch(), levelData(5, 0, 7, 60, 1), () -> { });
        Rectangle zone = round.tutorial.getRect();
        float x = zone.x + zone.width / 2, y = zone.y + zone.height / 2;
        // The round's only ball flies off to the right.
        touch(x, y, x - 300, y);
        // Polls up to 30 times at 0.05 s, about 1.5 s, for game over.
        for (int i = 0; i < 30 && round.state != GameState.GAMEOVER; i++) {
            waitFor(0.05f);
        }
        assertEquals(GameState.GAMEOVER, round.state);
        // field walks up the superclasses to reach the label's private text.
        assertEquals("Score: 0", field(round.message.label, "text"));
        int ads = AdStandIn.getRequests();
        exec(app, "tap 800 500");
        assertTrue("back at the menu before the 3 s", awaitScreen(app, MenuScreen.class, 1.2f));
        assertEquals(ads + 1, AdStandIn.getRequests());
    }

    @Test
    public void soundAndMusicFollowTheFlagsThatTheSdkSets() throws Exception {
        game2.GameScreen round = practice(launch());
        // Copy-on-write lists, since the game thread appends while the test thread reads.
        List<String> swoosh = new CopyOnWriteArrayList<>(), music = new CopyOnWriteArrayList<>();
        onGame(() -> {
            Assets.swooshSound = recorder(Sound.class, swoosh);
            Assets.music = recorder(Music.class, music);
        });
        GameEngine engine = Manager.getInstance().getEngine();
        // Sound off: a throw must not call play on the swoosh recorder.
        engine.setSoundEnabled(false);
        exec(app, "tap " + startZone(round));
        assertFalse(swoosh.contains("play"));
        engine.setSoundEnabled(true);
        exec(app, "tap " + startZone(round));
        assertTrue(swoosh.contains("play"));

        engine.setMusicEnabled(false);
        // Returns only after the libGDX thread has run a posted task, giving it a turn after the
        // flag change before the recorder is read.
        onGame(() -> { });
        // lastOf skips calls such as setVolume or isPlaying and looks only at play and pause.
        assertEquals("pause", lastOf(music, "play", "pause"));
        engine.setMusicEnabled(true);
        onGame(() -> { });
        assertEquals("play", lastOf(music, "play", "pause"));
        exec(app, "key L");
        assertTrue(awaitScreen(app, MenuScreen.class, 2));
        assertEquals("the menu plays it too", "play", lastOf(music, "play", "pause"));
    }

    /**
     * Returns the last recorded call among names, or null if none; for calls [play, setVolume,
     * pause, isPlaying] with play and pause it gives "pause".
     */
    private static String lastOf(List<String> calls, String... names) {
        String last = null;
        for (String call : calls) {
            last = Arrays.asList(names).contains(call) ? call : last;
        }
        return last;
    }

    /** A Sound or Music that only notes the names of the methods called on it. */
    @SuppressWarnings("unchecked")
    private static <T> T recorder(Class<T> type, List<String> calls) {
        // Implements only the given interface; every call on it just adds the method's name to
        // calls.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            calls.add(method.getName());
            Class<?> r = method.getReturnType();
            // Primitive return types get false or zero, because a proxy returning null for them
            // throws NullPointerException; void and object returns get null.
            return r == boolean.class ? (Object) false : r == long.class ? (Object) 0L : r == float.class ? (Object) 0f
                    : r == int.class ? (Object) 0 : null;
        });
    }
}
