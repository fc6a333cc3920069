/*
 * Relays the server's login API reply to the owner's Facebook login callback, success as the JSON
 * body and failure as code, message and data. When no callback is registered, both outcomes are
 * dropped.
 */
package today.bitplay.sdk.util;

import android.app.Activity;

import org.json.JSONObject;

import today.bitplay.sdk.api.ApiResponse;

class LoginWebCallback extends ApiResponse {

    final AppConfig owner;

    LoginWebCallback(AppConfig owner, final Activity activity) {
        super(activity);
        this.owner = owner;
    }

    @Override
    public void onSuccess(JSONObject jsonObject) {
        if (owner.facebookLoginCallback != null) {
            owner.facebookLoginCallback.onSuccess(jsonObject);
        }
    }

    @Override
    public void onApiError(String code, String message, Object data) {
        if (owner.facebookLoginCallback != null) {
            owner.facebookLoginCallback.onError(code, message, data);
        }
    }

}
