package today.bitplay.sdk.util;

import android.app.Activity;
import android.os.Bundle;

import com.facebook.Request;
import com.facebook.Session;
import com.facebook.widget.WebDialog;
import com.splunk.mint.Mint;

import java.util.Arrays;
import java.util.HashMap;

import today.bitplay.sdk.Manager;
import today.bitplay.sdk.StringResources;
import today.bitplay.sdk.api.ServerApi;

/**
 * Facebook log-in and sharing for the SDK. Log-in: open a session asking for the e-mail, read the
 * user's name, e-mail and picture, then log in on the SDK server with them (facebook_log_in); the
 * outcome goes to the FacebookLoginCallback. Sharing: a feed post through Facebook's dialog, with
 * a toast on the outcome.
 */
public class AppConfig {

    final Activity context;
    FacebookLoginCallback facebookLoginCallback = null;
    final SessionStatusListener statusListener;
    final SessionFailureListener sessionListener;

    public AppConfig(Activity activity) {
        this.context = activity;
        this.statusListener = new SessionStatusListener(this);
        this.sessionListener = new SessionFailureListener(this);
    }

    public void loginWithFacebook(FacebookLoginCallback callback) {
        this.facebookLoginCallback = callback;

        // Facebook's log-in screen answers through the host activity's result.
        Manager manager = Manager.getInstance();
        if (manager != null) {
            manager.setActivityResultHandler(new ActivityResultSessionHandler(this, manager));
        }

        Session session = Session.getActiveSession();
        if (session != null && session.isOpened()) {
            finishFacebookSession(session);
            return;
        }
        statusListener.setCallback(new OpenSessionCallback(this));
        Session.openActiveSession(context, true, Arrays.asList("email"), statusListener);
    }

    /**
     * The session is open: ask for the user's profile.
     */
    void finishFacebookSession(Session session) {
        statusListener.setCallback(null);
        Request request = Request.newMeRequest(session, new UserInfoCallback(this, session));
        Bundle parameters = new Bundle();
        parameters.putString("fields", "name,email,picture");
        request.setParameters(parameters);
        request.executeAsync();
    }

    /**
     * The profile is read: the log-in goes on while the session is open.
     */
    void handleFacebookUser(Session session, String name, String email, String pictureUrl) {
        PermissionSessionCallback next = new PermissionSessionCallback(this, name, email, pictureUrl, session.getAccessToken());
        statusListener.setCallback(next);
        next.onSession(session);
    }

    void loginWithFacebook(Session session, String name, String email, String pictureUrl, String accessToken) {
        statusListener.setCallback(null);
        try {
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("name", name);
            params.put("email", email);
            params.put("profile_pic", pictureUrl);
            params.put("facebook_token", accessToken);
            params.put("facebook_app_id", session.getApplicationId());
            ServerApi.facebookLogIn(params, new LoginWebCallback(this, context));
        } catch (Exception e) {
            Mint.logException(e);
            e.printStackTrace();
            if (facebookLoginCallback != null) {
                facebookLoginCallback.onError("UNEXPECTED_ERROR", context.getResources().getString(StringResources.unexpected_error), null);
            }
        }
    }

    /**
     * The dialog that asked for the log-in is gone: a pending log-in reports nothing more.
     */
    public void cancel() {
        facebookLoginCallback = null;
        statusListener.setCallback(null);
    }

    public void shareOnFacebook(String name, String caption, String body, String link) {
        new WebDialog.FeedDialogBuilder(context, Session.getActiveSession())
                .setName(name)
                .setCaption(caption)
                .setDescription(body)
                .setLink(link)
                .setOnCompleteListener(new PublishCompleteListener(this))
                .build()
                .show();
    }
}
