/*
 * Handles the server's reply to an update check started from the settings dialog. A reply that has
 * an "update" field opens an updater dialog with that field's value; any other successful reply
 * shows an up-to-date message with the current app version. In both success cases, the dismiss
 * listener of the new dialog re-enables the settings dialog, which checkForUpdates blocked. API
 * errors are only logged.
 */
package today.bitplay.sdk.dialog;

import android.app.Activity;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import today.bitplay.sdk.StringResources;
import today.bitplay.sdk.StyleIds;
import today.bitplay.sdk.api.ApiResponse;
import today.bitplay.sdk.util.LocationTracker;

class CheckUpdateCallback extends ApiResponse {
    final SettingsDialog settingsDialog;
    CheckUpdateCallback(SettingsDialog settingsDialog, Activity activity) {
        super(activity);
        this.settingsDialog = settingsDialog;
    }
    @Override
    public void onSuccess(JSONObject response) {
        try {
            // Only the presence of the key picks the branch; its string value is handed to the
            // updater dialog.
            if (response.has("update")){
                AppUpdaterDialog appUpdaterDialog = new AppUpdaterDialog(settingsDialog.activity, response.getString("update"));
                appUpdaterDialog.setOnDismissListener(new UpdateDialogDismissListener(this));
                appUpdaterDialog.show();
            } else {
                String message_title = settingsDialog.activity.getText(StringResources.software_up_to_date_title).toString();
                String icon = settingsDialog.activity.getText(StringResources.icon_smile).toString();
                // The localized text is a format string, and the app version fills its
                // placeholder.
                String message_body = String.format(settingsDialog.activity.getText(StringResources.software_up_to_date).toString(), LocationTracker.getInstance().getAppVersion());
                MessageDialog  messageDialog = new MessageDialog(settingsDialog.activity,  StyleIds.dialog_light, icon, message_title, message_body);
                messageDialog.setOnDismissListener(new UpToDateDismissListener(this));
                messageDialog.show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
    @Override
    public void onApiError(String errorCode, String errorMessage, Object errorData) {
        // Logs under the settings dialog's tag, and only when a message came back.
        if (errorMessage != null)
            Log.e(SettingsDialog.TAG, errorMessage);
    }
}
