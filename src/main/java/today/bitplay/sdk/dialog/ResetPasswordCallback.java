/*
 * Handles the server's reply to a password reset request. Success closes the reset dialog and
 * shows the server's "result" text in a message dialog. An API error shows the body or a generic
 * message. A cancellation only unlocks the controls before the base handling runs. Every path
 * calls setControlsEnabled(true) to undo the lock set by submitResetRequest.
 */
package today.bitplay.sdk.dialog;

import android.app.Activity;

import com.splunk.mint.Mint;

import org.json.JSONException;
import org.json.JSONObject;

import today.bitplay.sdk.ColorRes;
import today.bitplay.sdk.StringResources;
import today.bitplay.sdk.StyleIds;
import today.bitplay.sdk.api.ApiResponse;

class ResetPasswordCallback extends ApiResponse {

    final ResetPasswordDialog dialog;

    ResetPasswordCallback(ResetPasswordDialog dialog, Activity activity) {
        super(activity);
        this.dialog = dialog;
    }


    @Override
    public void onSuccess(JSONObject response) {
        // The dialog is dismissed first and then unlocked, so its lock state is restored before
        // the confirmation appears.
        dialog.dismiss();
        dialog.setControlsEnabled(true);

        // If "result" is missing, no confirmation is shown; the exception is reported through
        // Mint.logException and printed.
        try{
            String apiResponse = response.getString("result");
            MessageDialog dlg = new MessageDialog(dialog.activity, StyleIds.dialog_light,
                    dialog.activity.getString(StringResources.icon_send),
                    dialog.activity.getString(StringResources.reset_link_sent),
                    apiResponse
            );
            dlg.show();

        }catch (JSONException e) {
            Mint.logException(e);
            e.printStackTrace();
        }

    }

    @Override
    public void onApiError(String domain, String body, Object extra) {
        // Unlocked first so that, after closing the error, the user can correct the input and try
        // again.
        dialog.setControlsEnabled(true);

        if(body == null)
            body = dialog.activity.getResources().getString(StringResources.unexpected_error);

        MessageDialog mDialog = new MessageDialog(
                dialog.activity,
                StyleIds.dialog_error,
                dialog.activity.getResources().getString(StringResources.icon_frown),
                dialog.activity.getResources().getString(StringResources.err_title_reset_password),
                body
        );
        mDialog.setButtonColor(dialog.activity.getResources().getColor(ColorRes.error_round_button));
        mDialog.show();
    }

    @Override
    public void onCanceled() {
        dialog.setControlsEnabled(true);
        // Re-enables the controls before delegating, whatever the base class does next.
        super.onCanceled();
    }
}
