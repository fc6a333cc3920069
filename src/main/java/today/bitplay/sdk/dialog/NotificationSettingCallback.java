/*
 * Receives the server reply after a push-notification setting is sent. Success is logged with the
 * value that was sent. onApiError has an empty body, so the local preference and icon, which the
 * toggle already changed, stay as they are.
 */
package today.bitplay.sdk.dialog;

import android.app.Activity;
import android.util.Log;

import org.json.JSONObject;

import today.bitplay.sdk.api.ApiResponse;

class NotificationSettingCallback extends ApiResponse {
    final SettingsDialog settingsDialog;
    final Boolean enabled;
    NotificationSettingCallback(SettingsDialog settingsDialog, Activity activity, Boolean enabled) {
        super(activity);
        this.settingsDialog = settingsDialog;
        this.enabled = enabled;
    }
    @Override
    public void onSuccess(JSONObject response) {
        Log.i(SettingsDialog.TAG, "push notifications setting has been updated on the server to " + enabled.toString());
    }

    @Override
    public void onApiError(String errorCode, String errorMessage, Object errorData) {

    }
}
