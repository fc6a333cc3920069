/*
 * Contract for reporting how a Facebook login ended: logged out, an error with code, message and
 * extra data, or success with the response JSON.
 */
package today.bitplay.sdk.util;

import org.json.JSONObject;

public abstract class FacebookLoginCallback {

    final AppConfig owner;

    public FacebookLoginCallback(AppConfig owner) {
        this.owner = owner;
    }

    public abstract void onLoggedOut();

    public abstract void onError(String code, String message, Object data);

    public abstract void onSuccess(JSONObject data);

}
