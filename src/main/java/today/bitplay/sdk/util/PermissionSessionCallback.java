/*
 * Carries a user's name, email, picture URL and access token until a session callback arrives. It
 * then hands them, with the session, to the owner's loginWithFacebook.
 */
package today.bitplay.sdk.util;

import com.facebook.Session;

class PermissionSessionCallback extends SessionCallbackBase {

    final AppConfig owner;
    final String name;
    final String email;
    final String pictureUrl;
    final String accessToken;

    PermissionSessionCallback (final AppConfig owner, final String name, final String email, final String pictureUrl, final String accessToken) {
        super(owner);
        this.owner = owner;
        this.name = name;
        this.email = email;
        this.pictureUrl = pictureUrl;
        this.accessToken = accessToken;
    }

    @Override
    public void onSession(Session session) {
        // A session that is not opened does nothing, so the login proceeds only once the session
        // is open.
        if (session.isOpened()) {
            owner.loginWithFacebook(session, name, email, pictureUrl, accessToken);
        }
    }

}
