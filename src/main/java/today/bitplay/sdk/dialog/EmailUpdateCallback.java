/*
 * Handles the server reply to an email change. On success it writes the new address into the
 * settings dialog's email field, closes the edit dialog and unblocks the settings dialog. On an
 * error the edit dialog stays open and shows the message, so the user can correct the address.
 */
package today.bitplay.sdk.dialog;

import android.app.Activity;
import android.widget.TextView;

import org.json.JSONObject;

import today.bitplay.sdk.StringResources;
import today.bitplay.sdk.ViewIds;
import today.bitplay.sdk.api.ApiResponse;

class EmailUpdateCallback extends ApiResponse{
    final SettingsDialog settingsDialog;
    final String email;
    final TextEditDialog dialog;
    EmailUpdateCallback(SettingsDialog settingsDialog,  Activity activity, String email, TextEditDialog dialog) {
        super(activity);
        this.settingsDialog = settingsDialog;
        this.email = email;
        this.dialog = dialog;
    }
    @Override
    public void onSuccess(JSONObject response) {
        ((TextView) settingsDialog.findViewById(ViewIds.email_address)).setText(this.email);
        dialog.dismiss();
        settingsDialog.setInteractionEnabled(true);
    }
    @Override
    public void onApiError(String code, String message, Object data) {
        String error_message = message;
        // A null server message falls back to a generic localized error text.
        if (error_message == null)
            error_message = settingsDialog.activity.getText(StringResources.unexpected_error).toString();
        dialog.showError(error_message);
    }
}
