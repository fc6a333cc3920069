/*
 * Plays practice and game rounds through the launcher under Robolectric and checks the rules they
 * keep. It covers the ranges of the level data a practice round lays out, scoring through the
 * hoop's upper and lower zones, bonus balls taking successive samples, winds cycling into sideways
 * gravity, and what a timed round saves and reports when it ends. Each test gets a fresh activity
 * from launch, and stop tears it down. Assertions on game objects run inside onGame, while taps,
 * drags and throws go through exec, touch and throughHoop.
 */
package core;

import static core.LauncherRun.awaitScreen;
import static core.LauncherRun.exec;
import static core.LauncherRun.field;
import static core.LauncherRun.flying;
import static core.LauncherRun.gameRound;
import static core.LauncherRun.levelData;
import static core.LauncherRun.onGame;
import static core.LauncherRun.practice;
import static core.LauncherRun.start;
import static core.LauncherRun.startZone;
import static core.LauncherRun.throughHoop;
import static core.LauncherRun.touch;
import static core.LauncherRun.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.math.Rectangle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import ads.AdStandIn;
import game.Bird;
import game.screen.MenuScreen;
import game.stage.GameStage;
import game2.GameMode;
import game2.GameState;

/** The rules that the rounds rest on, played through the launcher. */
@RunWith(RobolectricTestRunner.class)
public class RoundRulesTest {
    /**
     * Recreated before each test and destroyed after it, so no round or screen state carries over
     * from one test to the next.
     */
    private ActivityController<AndroidLauncher> controller;
    private AndroidLauncher app;

    @Before
    public void launch() {
        controller = start();
        app = controller.get();
    }

    @After
    public void stop() {
        LauncherRun.idle();
        controller.pause().stop().destroy();
    }

    @Test
    public void practiceRoundLaysOutTheLevelDataThatPrepareMakes() throws Exception {
        // Only counts and ranges are checked here, not exact values.
        game2.GameScreen round = practice(app);
        onGame(() -> {
            assertTrue(round.spawnInterval >= 5 && round.spawnInterval <= 10);
            assertEquals(15, round.winds.size());
            for (float wind : round.winds) {
                assertTrue(wind >= -10 && wind <= 10);
            }
            assertEquals(10, round.bitcoinSamples.size());
            for (float sample : round.bitcoinSamples) {
                assertTrue(sample >= 5 && sample <= 15);
            }
            // The slingshot's ball limit is the same fifteen as the number of winds.
            assertEquals(15, round.slingshot.limit);
        });
    }

    @Test
    public void ballsScoreThroughUpperThenLowerZoneAndEveryNthBallScoresTheNextSampleUpToTheLimit() throws Exception {
        // Every second ball is a bonus ball; the samples count up from 7; three balls.
        game2.GameScreen round = gameRound(app, levelData(2, 0, 7, 60, 3), () -> { });
        exec(app, "tap " + startZone(round));
        throughHoop(flying(round), true);
        // A plain ball through the upper zone scores one point.
        assertEquals(1, round.score);
        exec(app, "tap " + startZone(round));
        Bird bonus = flying(round);
        assertEquals(1, bonus.bonus);
        throughHoop(bonus, true);
        // The second ball is the bonus ball and adds the first sample, 7, instead of a single
        // point: 1 + 7 = 8.
        assertEquals(8, round.score);
        exec(app, "tap " + startZone(round));
        throughHoop(flying(round), false);
        assertEquals("the lower zone alone does not score", 8, round.score);
        // The launcher reports the same score that the round holds.
        assertEquals(8, app.getScore());
        // The last argument of levelData, 3, set the limit, so this fourth tap must leave
        // shotsTaken at three.
        exec(app, "tap " + startZone(round));
        assertEquals("no ball past the limit", 3, round.shotsTaken);

        // Each wind of the level data comes round, the last one too.
        onGame(() -> {
            // After reset, fourteen calls reach the fifteenth wind and one more wraps back to the
            // first. The expected gravities are half the wind: with winds counting up from 0, the
            // fifteenth is 14 and gives 7, and the first gives 0.
            round.windIndicator.reset();
            for (int i = 1; i < 15; i++) {
                round.windIndicator.nextWind();
            }
            assertEquals(7f, round.world.getGravity().x, 0);
            round.windIndicator.nextWind();
            assertEquals(0f, round.world.getGravity().x, 0);
        });
    }

    @Test
    public void gameRoundTakesItsWindsFromTheLevelDataEndsOnTheTimerSavesTheBestAndReportsBack() throws Exception {
        // The menu must be showing before the stored preferences are cleared and the round is
        // started.
        assertTrue(awaitScreen(app, MenuScreen.class, 6));
        onGame(() -> {
            // Clearing and flushing makes the high score and game count checked below start from
            // nothing, whatever an earlier run saved.
            Preferences prefs = Gdx.app.getPreferences("Basket Shots");
            prefs.clear();
            prefs.flush();
        });
        // The end callback records the thread it runs on; the concurrent list and the one-element
        // array let the lambda record from whichever thread calls it.
        List<Thread> ended = new CopyOnWriteArrayList<>();
        boolean[] atMenu = new boolean[1];
        // Winds -7, -6, ...; one second on the clock (after its two-second delay).
        game2.GameScreen round = gameRound(app, levelData(5, -7, 7, 1, 15), () -> {
            ended.add(Thread.currentThread());
            atMenu[0] = app.getGame().getScreen() instanceof MenuScreen;
        });
        assertEquals(GameMode.GAME, round.mode);
        // The first wind, -7, shows as half its value in the world's sideways gravity.
        onGame(() -> assertEquals(-3.5f, round.world.getGravity().x, 0));
        Rectangle zone = round.tutorial.getRect();
        // The drag below starts at the middle of the tutorial zone and ends 300 units to its left,
        // sending the ball off to the right.
        float x = zone.x + zone.width / 2, y = zone.y + zone.height / 2;
        // A ball that flies off to the right brings the next wind.
        touch(x, y, x - 300, y);
        // Half a second lets the ball leave the field and the next wind, -6, come in; halved, that
        // is -3.
        waitFor(0.5f);
        onGame(() -> assertEquals(-3f, round.world.getGravity().x, 0));
        exec(app, "tap " + startZone(round));
        throughHoop(flying(round), true);

        // Polls for at most 50 × 0.1 s = 5 s, which covers the one-second clock and its two-second
        // delay.
        for (int i = 0; i < 50 && round.state != GameState.GAMEOVER; i++) {
            waitFor(0.1f);
        }
        assertEquals(GameState.GAMEOVER, round.state);
        onGame(() -> {
            Preferences prefs = Gdx.app.getPreferences("Basket Shots");
            // One ball scored, so the saved best is 1 and one finished game is counted.
            assertEquals(1, prefs.getInteger("highScore"));
            assertEquals(1, prefs.getInteger("games"));
        });
        assertEquals(1, app.getScore());
        assertTrue("not before the menu", ended.isEmpty());
        // The ad request count is read before the menu comes back, so the single request made on
        // the way back can be counted.
        int ads = AdStandIn.getRequests();
        assertTrue(awaitScreen(app, MenuScreen.class, 3));
        waitFor(0.1f);
        // The short wait lets the menu's best label update before its text is read through field.
        assertEquals("Best: 1", field(((GameStage) field(MenuScreen.class, "stage")).scoreLabel.bestLabel, "text"));
        assertEquals(ads + 1, AdStandIn.getRequests());
        // The end callback ran exactly once, on the main looper's thread, and by then the menu was
        // already the game's current screen.
        assertEquals(1, ended.size());
        assertEquals(Looper.getMainLooper().getThread(), ended.get(0));
        assertTrue(atMenu[0]);
    }
}
