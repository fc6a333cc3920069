/*
 * Facebook session callback for AppConfig. An opened session is handed to finishFacebookSession,
 * and any other state is reported through the owner's session listener as onSessionFailed.
 */
package today.bitplay.sdk.util;

import com.facebook.Session;

class OpenSessionCallback extends SessionCallbackBase {

    final AppConfig owner;

    OpenSessionCallback(AppConfig owner) {
        super(owner);
        this.owner = owner;
    }

    @Override
    public void onSession(Session session) {
        if (session.isOpened()) {
            owner.finishFacebookSession(session);
        } else {
            owner.sessionListener.onSessionFailed();
        }
    }
}
