package today.bitplay.sdk.util;

import com.facebook.Session;

/**
 * Ends a Facebook log-in whose session did not open (refused, cancelled or failed): the session is
 * dropped and the log-in callback hears that the user stays logged out.
 */
class SessionFailureListener {

    final AppConfig owner;

    SessionFailureListener(AppConfig owner) {
        this.owner = owner;
    }

    void onSessionFailed() {
        owner.statusListener.setCallback(null);
        Session session = Session.getActiveSession();
        if (session != null) {
            session.closeAndClearTokenInformation();
            Session.setActiveSession(null);
        }
        if (owner.facebookLoginCallback != null) {
            owner.facebookLoginCallback.onLoggedOut();
        }
    }
}
