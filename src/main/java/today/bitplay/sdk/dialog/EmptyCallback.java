/*
 * API response handler that ignores both success and API errors. It is used where the server's
 * answer needs no reaction, such as the installed-apps report, while other failure kinds keep the
 * ApiResponse defaults.
 */
package today.bitplay.sdk.dialog;

import android.app.Activity;

import org.json.JSONObject;

import today.bitplay.sdk.api.ApiResponse;

class EmptyCallback extends ApiResponse {
    final MainMenuLoadCallback callback;

    EmptyCallback(MainMenuLoadCallback parent, Activity activity) {
        super(activity);
        callback = parent;
    }

    @Override
    public void onSuccess(JSONObject json_response) {
        //do nothing
    }

    @Override
    public void onApiError(String code, String message, Object data) {
        //do nothing
    }
}
