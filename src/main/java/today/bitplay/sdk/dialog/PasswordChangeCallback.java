/*
 * Handles the server reply to a password change. Success closes the new-password dialog, and the
 * dialog's dismiss listener then shows a confirmation toast. A wrong current password closes that
 * dialog and shows an error message; closing the message restarts from the current-password
 * prompt. Any other error keeps the dialog open and shows the error in it.
 */
package today.bitplay.sdk.dialog;

import android.app.Activity;

import org.json.JSONObject;

import today.bitplay.sdk.StringResources;
import today.bitplay.sdk.StyleIds;
import today.bitplay.sdk.ColorRes;
import today.bitplay.sdk.api.ApiResponse;

class PasswordChangeCallback extends ApiResponse {
    final SettingsDialog settingsDialog;
    final TextEditDialog dialog;
    PasswordChangeCallback(SettingsDialog settingsDialog, Activity activity, TextEditDialog dialog) {
        super(activity);
        this.settingsDialog = settingsDialog;
        this.dialog = dialog;
    }
    @Override
    public void onSuccess(JSONObject response) {
        // Set before dismiss, so the toast appears only after the dialog has closed.
        dialog.setOnDismissListener(new PasswordChangedDismissListener(this));
        dialog.dismiss();
        settingsDialog.setInteractionEnabled(true);
    }
    @Override
    public void onApiError(String errorCode, String errorMessage, Object errorData) {
        // A compareTo result of 0 means an exact match; a null code takes the generic branch.
        if (errorCode != null && errorCode.compareTo("INVALID_CURRENT_PASSWORD") == 0) {
            MessageDialog errorDialog = new MessageDialog(settingsDialog.activity, StyleIds.dialog_error, settingsDialog.activity.getResources().getString(StringResources.icon_frown), settingsDialog.activity.getResources().getString(StringResources.err_title_there_is_problem), settingsDialog.activity.getResources().getString(StringResources.err_password_mismatch));
            errorDialog.setButtonColor(settingsDialog.activity.getResources().getColor(ColorRes.error_round_button));
            errorDialog.setOnDismissListener(new RetryPasswordDismissListener(this));
            // Chains the dialogs: closing the password dialog shows the error dialog, and closing
            // that one reopens the current-password prompt.
            dialog.setOnDismissListener(new ShowDialogOnDismissListener(this, errorDialog));
            dialog.dismiss();
        } else {
            //a generic error
            String error_message = errorMessage;
            if (error_message == null)
                error_message = settingsDialog.activity.getText(StringResources.unexpected_error).toString();
            dialog.showError(error_message);
        }
        settingsDialog.setInteractionEnabled(true);
    }
}
