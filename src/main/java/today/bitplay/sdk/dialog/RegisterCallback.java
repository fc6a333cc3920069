/*
 * Handles the server's reply to account setup for CreateAccountDialog. Success opens the main menu
 * dialog and closes the form. An API error shows an error dialog with the server's message, or a
 * generic one. Network errors, JSON errors and cancellation re-enable the form and then defer to
 * ApiResponse's default handling. It reaches the form through the RegisterClickListener that
 * created it.
 */
package today.bitplay.sdk.dialog;

import android.app.Activity;

import org.json.JSONObject;

import today.bitplay.sdk.ColorRes;
import today.bitplay.sdk.StringResources;
import today.bitplay.sdk.StyleIds;
import today.bitplay.sdk.api.ApiResponse;

class RegisterCallback extends ApiResponse {
    final RegisterClickListener parent;

    RegisterCallback(RegisterClickListener parent, Activity activity) {
        super(activity);
        this.parent = parent;
    }

    @Override
    public void onSuccess(JSONObject result) {
        // The main menu is shown before the form is dismissed, so the screen is never left without
        // a dialog.
        MainMenuDialog mainMenuDialog = new MainMenuDialog(parent.dialog.activity, parent.dialog.logoResId);
        mainMenuDialog.show();
        parent.dialog.dismiss();
    }

    @Override
    public void onApiError(String code, String message, Object details) {
        // Falls back to the localized generic error text when the server sends no message.
        if (message == null)
            message = parent.dialog.activity.getResources().getString(StringResources.dlg_body_create_account_error);
        MessageDialog errDialog = new MessageDialog(
                parent.dialog.activity,
                StyleIds.dialog_error,
                parent.dialog.activity.getResources().getString(StringResources.icon_frown),
                parent.dialog.activity.getResources().getString(StringResources.dlg_title_create_account_error),
                message);
        errDialog.setButtonColor(parent.dialog.activity.getResources().getColor(ColorRes.error_round_button));
        errDialog.setButtonListener(new ErrorButtonListener(this, errDialog));
        errDialog.show();
        // Re-enables the form right away, while the error dialog is still showing; its button
        // re-enables it again on confirm.
        parent.dialog.setFormEnabled(true);
    }

    @Override
    public void onNetworkError(String error) {
        // The form is re-enabled before the base handler runs, so the user can retry whatever the
        // default handling shows.
        parent.dialog.setFormEnabled(true);
        super.onNetworkError(error);
    }

    @Override
    public void onJsonError(String error) {
        parent.dialog.setFormEnabled(true);
        super.onJsonError(error);
    }

    @Override
    public void onCanceled() {
        parent.dialog.setFormEnabled(true);
        super.onCanceled();
    }
}
