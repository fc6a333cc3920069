/*
 * Holds the shared setup for the Robolectric screen tests. signedIn builds an activity, registers
 * it with a Manager over an Engine whose methods do nothing, and stores a parsed user object in
 * the LocationTracker singleton. shown, click and text then let a test tap a view, drain the main
 * looper and read the dialog that opened. LocationTracker is one shared instance, so each signedIn
 * call sets the user again on the same object.
 */
package today.bitplay.sdk.dialog;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import today.bitplay.callback.GameEngine;
import today.bitplay.sdk.Manager;
import today.bitplay.sdk.util.LocationTracker;

/** What the screen tests share: an activity with the SDK's Manager and a signed-in user. */
public final class Screens {
    /** The user object as a log-in reply stores it. */
    static final String USER = "{\"username\":\"alice\",\"email\":\"alice@example.com\",\"instance_code\":\"u1\","
            + "\"btc_account_balance\":\"0.005\",\"btc_deposit_address\":\"1BoatSLRHtKNngkdXEeobR76b53LETtpyT\","
            + "\"login_token\":\"t1\",\"profile_pic\":\"http://img.example/alice.png\",\"tickets\":\"3\"}";

    private Screens() {
    }

    static Activity signedIn() throws JSONException {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The Manager is built only for what its constructor does, and the reference is dropped.
        new Manager(activity, new Engine());
        LocationTracker.getInstance().setUserObject(new JSONObject(USER));
        return activity;
    }

    /** Runs what waits on the UI thread and returns the dialog shown last. */
    static Dialog shown() {
        // Idling first lets dialogs posted to the main looper appear before the latest one is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    static Dialog click(Dialog dialog, int viewId) {
        // findViewById gives null for an id that is not in the dialog, and performClick then
        // throws a NullPointerException, so a missing button fails the test at this line.
        dialog.findViewById(viewId).performClick();
        return shown();
    }

    static String text(Dialog dialog, int viewId) {
        // The cast throws ClassCastException when the id names a view that is not a TextView.
        return ((TextView) dialog.findViewById(viewId)).getText().toString();
    }

    /** The game side, with nothing behind it. */
    public static final class Engine implements GameEngine {
        public GameEngine getCallback() { return this; }
        public boolean isSoundEnabled() { return true; }
        public boolean isMusicEnabled() { return true; }
        public void setSoundEnabled(boolean enabled) { }
        public void setMusicEnabled(boolean enabled) { }
        public long getScore() { return 0; }
        public String getResourceName() { return "today.bitplay.basketshots:drawable/logo"; }
        public String getThemeResourceName() { return getResourceName(); }
        /**
         * onRoundEnd is never run, so any flow that waits for a round to end stays waiting.
         */
        public void startRound(List<Float> levelData, Runnable onRoundEnd) { }
    }
}
