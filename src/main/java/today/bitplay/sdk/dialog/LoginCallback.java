/*
 * Handles the login request's outcome. On success it opens the main menu with the same activity
 * and logo, then dismisses the login dialog. On an API error it shows an error message dialog
 * whose confirm button refocuses the form. Every failure path re-enables the form that
 * LoginClickListener disabled before sending the request, so the user can try again.
 */
package today.bitplay.sdk.dialog;

import android.app.Activity;

import java.util.Objects;

import org.json.JSONObject;

import today.bitplay.sdk.ColorRes;
import today.bitplay.sdk.StringResources;
import today.bitplay.sdk.StyleIds;
import today.bitplay.sdk.api.ApiResponse;

class LoginCallback extends ApiResponse {
    final LoginClickListener listener;

    LoginCallback(LoginClickListener parent, Activity activity) {
        super(activity);
        listener = parent;
    }

    @Override
    public void onSuccess(JSONObject json_response) {
        //Launch the main menu, then close the login dialog.
        MainMenuDialog dlg = new MainMenuDialog(listener.dialog.activity, listener.dialog.logoResId);
        dlg.show();
        listener.dialog.dismiss();
    }

    @Override
    public void onApiError(String code, String message, Object data) {
        // A null server message falls back to the generic login error text.
        message = message == null
                ? listener.dialog.activity.getResources().getString(StringResources.dlg_body_login_error)
                : message;

        MessageDialog dlg = new MessageDialog(listener.dialog.activity, StyleIds.dialog_error,
                listener.dialog.activity.getResources().getString(StringResources.icon_frown),
                listener.dialog.activity.getResources().getString(StringResources.dlg_title_login_error), message);
        dlg.setButtonColor(listener.dialog.activity.getResources().getColor(ColorRes.error_round_button));
        // The error dialog's confirm handler focuses the username field and re-enables the form
        // once more.
        dlg.setButtonListener(new LoginErrorCallback(this, Objects.requireNonNull(dlg)));
        dlg.show();

        // The form is re-enabled here right away, without waiting for the user to press the error
        // dialog's button.
        listener.dialog.setFormEnabled(true);
    }

    @Override
    public void onNetworkError(String message) {
        // Each of these failure overrides re-enables the form first and then hands the failure to
        // the base class's default handling.
        listener.dialog.setFormEnabled(true);
        super.onNetworkError(message);
    }

    @Override
    public void onJsonError(String message) {
        listener.dialog.setFormEnabled(true);
        super.onJsonError(message);
    }

    @Override
    public void onCanceled() {
        listener.dialog.setFormEnabled(true);
        super.onCanceled();
    }
}
