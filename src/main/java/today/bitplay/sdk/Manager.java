package today.bitplay.sdk;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;

import today.bitplay.callback.GameEngine;
import today.bitplay.sdk.callback.AuthCallback;
import today.bitplay.sdk.callback.ErrorCallback;
import today.bitplay.sdk.util.BlockchainRefundHelper;
import today.bitplay.sdk.util.LocationTracker;
import today.bitplay.sdk.util.ProgressReporter;
import today.bitplay.sdk.util.PushNotificationDispatcher;
import today.bitplay.sdk.util.SharedPrefs;

/**
 * The SDK's entry point, one per host activity: it holds the SDK's preferences, the game it reaches
 * through GameEngine, the push dispatcher and the listeners for activity results, and it enters
 * tournaments. The host activity creates it and hands it its activity results (onActivityResult).
 */
public class Manager {

    private static volatile Manager instance = null;

    final Activity activity;
    final GameEngine engine;
    final ProgressReporter progressReporter;
    private final SharedPrefs preferences;
    private final PushNotificationDispatcher pushDispatcher;

    private volatile ErrorCallback resultListener = null;
    private volatile ActivityResultHandler activityResultHandler = null;
    private volatile GameMode backButtonMode = GameMode.DEFAULT;

    /**
     * The preferences exist before the tracker is created, because the tracker reads the stored
     * log-in from them.
     */
    public Manager(Activity activity, GameEngine engine) {
        this.activity = activity;
        this.engine = engine;
        this.preferences = new SharedPrefs(activity);
        instance = this;

        // The game starts with the sound and music settings saved by the SDK's settings screen.
        engine.setSoundEnabled(preferences.getBoolean("sound_preference", true));
        engine.setMusicEnabled(preferences.getBoolean("music_preference", true));

        // What the SDK reads and only the host sets: the icon font, the game's name, the support
        // address, the terms page and the app's instance code (app_instance_code).
        LocationTracker tracker = LocationTracker.create(activity);
        tracker.setTypeface(Typeface.createFromAsset(activity.getAssets(), "fonts/icons.otf"));
        tracker.setDisplayName(activity.getString(StringResources.app_name));
        tracker.setSupportEmail(activity.getString(StringResources.support_email));
        tracker.setTermsUrl(activity.getString(StringResources.terms_url));
        tracker.setSessionKey(activity.getString(StringResources.app_instance_code));
        this.pushDispatcher = new PushNotificationDispatcher(activity);
        this.progressReporter = new ProgressReporter(activity);
    }

    /**
     * Null until the host activity has created the Manager.
     */
    public static Manager getInstance() {
        return instance;
    }

    public SharedPrefs getPreferences() {
        return preferences;
    }

    public GameEngine getEngine() {
        return engine;
    }

    public PushNotificationDispatcher getPushDispatcher() {
        return pushDispatcher;
    }

    public void addPushListener(AuthCallback listener) {
        pushDispatcher.addListener(listener);
    }

    public void removePushListener(AuthCallback listener) {
        pushDispatcher.removeListener(listener);
    }

    /**
     * The listener that receives a scanned bitcoin address (through onError). Null clears it.
     */
    public void setResultListener(ErrorCallback listener) {
        resultListener = listener;
    }

    /**
     * The handler that receives the host activity's results. Null clears it.
     */
    public void setActivityResultHandler(ActivityResultHandler handler) {
        activityResultHandler = handler;
    }

    /**
     * Called by the host activity with each of its results. A scan started by
     * BlockchainRefundHelper hands the address to the result listener; any other result goes to the
     * registered handler.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == BlockchainRefundHelper.REQUEST_CODE) {
            ErrorCallback listener = resultListener;
            String address = BlockchainRefundHelper.readAddress(data);
            if (resultCode == Activity.RESULT_OK && listener != null && address != null) {
                listener.onError(address);
            }
            return;
        }

        ActivityResultHandler handler = activityResultHandler;
        if (handler != null) {
            handler.handleResult(requestCode, resultCode, data);
        }
    }

    /**
     * How the host treats the back key while the SDK's dialogs are up.
     */
    public void setBackButtonMode(GameMode mode) {
        backButtonMode = mode;
    }

    /**
     * Values of the progress reports. No encryption scheme is known for them (the SDK holds only
     * the decrypting side of its strings), so the value is sent as it is.
     */
    public String encryptPayload(String value) {
        return value;
    }

    /**
     * Enters a paid tournament and plays its round. instanceCode is the opponent's instance code
     * (or null); tournamentIc is the head-to-head tournament to join (or null); the tournament
     * itself is the tracker's current tournament. The callback hears how it goes (see DialogAction).
     */
    public void enterTournament(String instanceCode, String tournamentIc, DialogAction callback) {
        new TournamentEntry(this, instanceCode, tournamentIc, callback).start();
    }
}
