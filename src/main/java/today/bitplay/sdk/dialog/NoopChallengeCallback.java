/*
 * Receives the reply to the queued-notification cancel sent by HeadToHeadDialog's constructor, and
 * discards it.
 */
package today.bitplay.sdk.dialog;

import android.app.Activity;

import org.json.JSONObject;

import today.bitplay.sdk.api.ApiResponse;

// Ignores the response to the queued notification cancel request
class NoopChallengeCallback extends ApiResponse {
    final HeadToHeadDialog dialog;

    public NoopChallengeCallback(HeadToHeadDialog headToHeadDialog, Activity activity) {
        super(activity);
        dialog = headToHeadDialog;
    }

    @Override
    public void onSuccess(JSONObject data) {
    }

    @Override
    public void onApiError(String status, String message, Object data) {
    }
}
