/*
 * Facebook session status listener that forwards each status change to one replaceable callback,
 * ignoring the state and exception arguments.
 */
package today.bitplay.sdk.util;

import com.facebook.Session;
import com.facebook.SessionState;

class SessionStatusListener implements Session.StatusCallback {

    final AppConfig owner;

    private SessionCallbackBase callback = null;

    SessionStatusListener(AppConfig owner) {
        this.owner = owner;
    }

    @Override
    public void call(Session session, SessionState state, Exception exception) {
        // Until setCallback is called, status changes are ignored.
        if (callback != null) {
            callback.onSession(session);
        }
    }

    public void setCallback(SessionCallbackBase callback) {
        this.callback = callback;
    }

}
