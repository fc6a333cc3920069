package core;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.math.Rectangle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import game.Bird;
import game.GameObject;
import game.screen.GameScreen;
import game.screen.MenuScreen;

/**
 * Starts the launcher as a user would and plays a script of touches and keys (the system property
 * "run", commands split by ';'; "user": the JSON of a stored user). Touch coordinates are in the
 * game's world: 1080 units high, y up.
 * The tests drive the app through the same commands.
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherRun {
    private static final String DEFAULT_SCRIPT = "wait 3; screen";

    @Test
    public void run() throws Exception {
        ActivityController<AndroidLauncher> controller = start(System.getProperty("user"));
        for (String command : System.getProperty("run", DEFAULT_SCRIPT).split(";")) {
            System.out.println("> " + command.trim());
            String result = exec(controller.get(), command.trim());
            if (result != null) {
                System.out.println(result);
            }
        }
        controller.pause().stop().destroy();
    }

    /** Starts the launcher activity from its manifest entry. */
    static ActivityController<AndroidLauncher> start() {
        return Robolectric.buildActivity(AndroidLauncher.class).setup();
    }

    /** Starts the launcher with a user stored as a log-in reply stores it (the JSON of the user; null: none). */
    static ActivityController<AndroidLauncher> start(String user) {
        RuntimeEnvironment.getApplication().getSharedPreferences("application_wide", Context.MODE_PRIVATE).edit()
                .putString("user_object", user).commit();
        return start();
    }

    /** Runs one command; returns what it shows, or null. */
    static String exec(AndroidLauncher app, String command) throws Exception {
        String[] w = command.split("\\s+");
        switch (w[0]) {
            case "wait":
                waitFor(Float.parseFloat(w[1]));
                return null;
            case "tap":
                touch(Float.parseFloat(w[1]), Float.parseFloat(w[2]), Float.parseFloat(w[1]), Float.parseFloat(w[2]));
                return null;
            case "drag":
                touch(Float.parseFloat(w[1]), Float.parseFloat(w[2]), Float.parseFloat(w[3]), Float.parseFloat(w[4]));
                return null;
            case "choice":
                // The menu's choices stand in rows of 100 from y 640 down, 480 wide, 20 from the right.
                float y = 690 - 100 * Integer.parseInt(w[1]);
                touch(MenuScreen.worldWidth - 260, y, MenuScreen.worldWidth - 260, y);
                return null;
            case "key":
                final int key = Input.Keys.valueOf(w[1]);
                onGame(() -> {
                    Gdx.input.getInputProcessor().keyDown(key);
                    Gdx.input.getInputProcessor().keyUp(key);
                });
                return null;
            case "screen":
                return screen(app);
            case "dialog":
                return dialog(top());
            case "click":
                View view = top().findViewById(app.getResources().getIdentifier(w[1], "id", app.getPackageName()));
                if (!view.isShown() || !view.isEnabled()) {
                    return w[1] + " is hidden or disabled";
                }
                view.performClick();
                idle();
                return null;
            case "type":
                int field = app.getResources().getIdentifier(w[1], "id", app.getPackageName());
                ((TextView) top().findViewById(field)).setText(command.split("\\s+", 3)[2]);
                return null;
            case "back":
                top().onBackPressed();
                idle();
                return null;
            case "push":
                // As the push library re-broadcasts a message: its action, the payload in "com.parse.Data".
                app.sendBroadcast(new Intent(w[1]).setPackage(app.getPackageName())
                        .putExtra("com.parse.Data", command.split("\\s+", 3)[2]));
                idle();
                return null;
            case "toast":
                return "toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
            case "intent":
                Intent intent = shadowOf(app.getApplication()).getNextStartedActivity();
                return intent == null ? "no activity started" : intent + " " + intent.getExtras();
            default:
                throw new IllegalArgumentException("unknown command: " + command);
        }
    }

    /** What the game shows: the screen, the score and the saved high score. */
    static String screen(AndroidLauncher app) throws Exception {
        final String[] shown = new String[1];
        onGame(() -> {
            Game2 game = app.getGame();
            shown[0] = "screen " + (game.getScreen() == null ? "none" : game.getScreen().getClass().getName())
                    + ", score " + game.score
                    + ", best " + Gdx.app.getPreferences("Basket Shots").getInteger("highScore")
                    + ", games " + Gdx.app.getPreferences("Basket Shots").getInteger("games");
            if (game.getScreen() instanceof GameScreen) {
                game2.GameScreen round = GameScreen.stage;
                shown[0] += ", round " + round.mode + " " + round.state + ", balls thrown " + round.shotsTaken
                        + " of " + round.slingshot.limit + ", round score " + round.score
                        + ", wind " + round.world.getGravity().x * 2;
            }
        });
        return shown[0];
    }

    /** The dialog on top: the last shown that is still showing. */
    static Dialog top() {
        java.util.List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing()) {
                return shown.get(i);
            }
        }
        return null;
    }

    static String dialog(Dialog dialog) {
        if (dialog == null) {
            return "no dialog";
        }
        StringBuilder text = new StringBuilder(dialog.getClass().getName() + (dialog.isShowing() ? " showing:" : " closed:"));
        collectText(dialog.getWindow().getDecorView(), text);
        return text.toString();
    }

    private static void collectText(View view, StringBuilder text) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectText(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }

    /** A finger down at (x1, y1), moved to (x2, y2) and lifted, in world units. */
    static void touch(float x1, float y1, float x2, float y2) throws Exception {
        final float scale = MenuScreen.screenHeight / MenuScreen.designHeight;
        final int sx1 = (int) (x1 * scale), sy1 = (int) ((MenuScreen.designHeight - y1) * scale);
        final int sx2 = (int) (x2 * scale), sy2 = (int) ((MenuScreen.designHeight - y2) * scale);
        onGame(() -> Gdx.input.getInputProcessor().touchDown(sx1, sy1, 0, 0));
        for (int i = 1; i <= 5; i++) {
            final int x = sx1 + (sx2 - sx1) * i / 5, y = sy1 + (sy2 - sy1) * i / 5;
            onGame(() -> Gdx.input.getInputProcessor().touchDragged(x, y, 0));
        }
        onGame(() -> Gdx.input.getInputProcessor().touchUp(sx2, sy2, 0, 0));
        idle();
    }

    /** Runs the task on the libGDX thread and waits for it. */
    static void onGame(Runnable task) throws Exception {
        final Throwable[] failure = new Throwable[1];
        final Object done = new Object();
        final boolean[] ran = new boolean[1];
        Gdx.app.postRunnable(() -> {
            try {
                task.run();
            } catch (Throwable t) {
                failure[0] = t;
            }
            synchronized (done) {
                ran[0] = true;
                done.notifyAll();
            }
        });
        synchronized (done) {
            long end = System.currentTimeMillis() + 10000;
            while (!ran[0] && System.currentTimeMillis() < end) {
                done.wait(100);
            }
        }
        if (failure[0] != null) {
            throw new AssertionError("on the libGDX thread", failure[0]);
        }
        if (!ran[0]) {
            throw new AssertionError("the libGDX thread did not run the task");
        }
    }

    /** Lets the game run until it shows a screen of the given type, for at most the given seconds. */
    static boolean awaitScreen(AndroidLauncher app, Class<?> type, float seconds) throws Exception {
        final boolean[] shown = new boolean[1];
        for (long end = System.currentTimeMillis() + (long) (seconds * 1000); !shown[0] && System.currentTimeMillis() < end; ) {
            waitFor(0.05f);
            onGame(() -> shown[0] = type.isInstance(app.getGame().getScreen()));
        }
        return shown[0];
    }

    /** Waits for the menu and for its choices to slide in. */
    static void menu(AndroidLauncher app) throws Exception {
        assertTrue("the menu shows", awaitScreen(app, MenuScreen.class, 6));
        waitFor(1.2f);
    }

    /** Opens a practice round from the menu (choice 1). */
    static game2.GameScreen practice(AndroidLauncher app) throws Exception {
        menu(app);
        exec(app, "choice 1");
        assertTrue("a practice round starts", awaitScreen(app, GameScreen.class, 2));
        return GameScreen.stage;
    }

    /** Starts a GAME round from the menu as the SDK does. */
    static game2.GameScreen gameRound(AndroidLauncher app, List<Float> levelData, Runnable onRoundEnd) throws Exception {
        assertTrue("the menu shows", awaitScreen(app, MenuScreen.class, 6));
        app.startRound(levelData, onRoundEnd);
        assertTrue("a GAME round starts", awaitScreen(app, GameScreen.class, 2));
        return GameScreen.stage;
    }

    /** Level data: spawn interval, 15 winds and 10 bonus samples counting up from the given ones, time, ball limit. */
    static List<Float> levelData(float interval, float wind, float sample, float time, float limit) {
        List<Float> data = new ArrayList<>(Arrays.asList(interval));
        for (int i = 0; i < 25; i++) {
            data.add(i < 15 ? wind + i : sample + i - 15);
        }
        data.addAll(Arrays.asList(time, limit));
        return data;
    }

    /** The middle of the round's start zone, as "x y" in world units. */
    static String startZone(game2.GameScreen round) {
        Rectangle zone = round.tutorial.getRect();
        return (zone.x + zone.width / 2) + " " + (zone.y + zone.height / 2);
    }

    /** The first ball in flight that has not scored. */
    static Bird flying(game2.GameScreen round) {
        for (Bird ball : round.balls) {
            if (ball.isFlying() && !ball.scored) {
                return ball;
            }
        }
        throw new AssertionError("no ball flies");
    }

    /** Moves a flying ball through the middle of the hoop's upper zone (if upper) and then its lower zone. */
    static void throughHoop(Bird ball, boolean upper) throws Exception {
        for (String zone : upper ? new String[] {"upperZone", "lowerZone"} : new String[] {"lowerZone"}) {
            Rectangle r = ((GameObject) field(GameScreen.stage.scoreGate, zone)).getRect();
            onGame(() -> {
                ball.body.setTransform((r.x + r.width / 2) / 100, (r.y + r.height / 2) / 100, 0);
                ball.body.setLinearVelocity(0, 0);
            });
            waitFor(0.1f);
        }
    }

    /** The value of a field that the game keeps to itself (a static one when owner is a class). */
    static Object field(Object owner, String name) throws Exception {
        Class<?> type = owner instanceof Class ? (Class<?>) owner : owner.getClass();
        while (!java.util.Arrays.stream(type.getDeclaredFields()).anyMatch(f -> f.getName().equals(name))) {
            type = type.getSuperclass();
        }
        java.lang.reflect.Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner instanceof Class ? null : owner);
    }

    /** Lets the game run for the given seconds while the UI thread handles what is posted to it. */
    static void waitFor(float seconds) throws Exception {
        long end = System.currentTimeMillis() + (long) (seconds * 1000);
        while (System.currentTimeMillis() < end) {
            Thread.sleep(50);
            idle();
        }
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
