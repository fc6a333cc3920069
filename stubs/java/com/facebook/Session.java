// Stand-in for the Facebook Android SDK 3.x (com.facebook), a sign-in service that is not rebuilt here.
// No session ever opens and nothing goes over the network: opening a session makes a new active
// session in CLOSED_LOGIN_FAILED and reports that state, with a FacebookException, through the
// status callback on the main thread. A session has no access token and no application id, and it
// takes no activity results.
// Holds only the members the project calls.
package com.facebook;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

public class Session {

    /**
     * Receives the state changes of a session.
     */
    public interface StatusCallback {
        void call(Session session, SessionState state, Exception exception);
    }

    private static Session activeSession = null;

    private SessionState state;

    private Session(SessionState state) {
        this.state = state;
    }

    public static Session getActiveSession() {
        return activeSession;
    }

    public static void setActiveSession(Session session) {
        activeSession = session;
    }

    /**
     * Makes a new active session whose sign-in fails at once: the callback (if any) receives
     * CLOSED_LOGIN_FAILED and a FacebookException on the main thread. No login screen is shown and
     * the permissions are not asked for.
     */
    public static Session openActiveSession(Activity activity, boolean allowLoginUI, List<String> permissions, final StatusCallback callback) {
        final Session session = new Session(SessionState.CLOSED_LOGIN_FAILED);
        setActiveSession(session);
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.call(session, session.state, new FacebookException("Facebook sign-in is not available in this build"));
                }
            });
        }
        return session;
    }

    public boolean isOpened() {
        return state.isOpened();
    }

    /**
     * Always null: no session is ever signed in.
     */
    public String getAccessToken() {
        return null;
    }

    /**
     * Always null: the stand-in is not tied to a Facebook application.
     */
    public String getApplicationId() {
        return null;
    }

    /**
     * No login activity is ever started, so no result belongs to the session: returns false.
     */
    public boolean onActivityResult(Activity currentActivity, int requestCode, int resultCode, Intent data) {
        return false;
    }

    /**
     * Closes the session. There is no stored token to clear.
     */
    public void closeAndClearTokenInformation() {
        state = SessionState.CLOSED;
    }
}
