/*
 * Callback for authentication events; every method gets the current activity, and all but the
 * login request also get the user object.
 */
package today.bitplay.sdk.callback;

import android.app.Activity;

import org.json.JSONObject;

public interface AuthCallback {
    void onLoginRequested(Activity activity);

    void onLoginSucceeded(Activity activity, JSONObject userObject);

    void onRegistered(Activity activity, JSONObject userObject);

    void onUserUpdated(Activity activity, JSONObject userObject);
}
