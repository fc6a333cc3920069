package today.bitplay.sdk.dialog;

import android.app.Activity;

import java.util.Objects;

import org.json.JSONObject;

import today.bitplay.sdk.ColorRes;
import today.bitplay.sdk.StringResources;
import today.bitplay.sdk.StyleIds;
import today.bitplay.sdk.api.ApiResponse;

// Get the api response for assigning the address to the user
class DepositAddressCallback extends ApiResponse {
    final DepositAddressDialog dialog;

    /**
     * Handles api responses for assigning the deposit address to the user.
     *
     * @param depositAddressDialog the current dialog
     * @param activity the calling activity
     */
    public DepositAddressCallback(DepositAddressDialog depositAddressDialog, Activity activity) {
        super(activity);
        dialog = depositAddressDialog;
    }

    @Override
    public void onSuccess(JSONObject data) {
        // Re-enable before loading so the copy button set up there is usable. data is not read,
        // because the address is taken from the shared user object.
        dialog.setButtonsEnabled(true);
        dialog.loadDepositAddress();
    }

    @Override
    public void onApiError(String status, String message, Object data) {
        // Fall back to a generic text when the server sends no message.
        if (message == null) {
            message = dialog.activity.getResources().getString(StringResources.unexpected_error);
        }
        MessageDialog errorDialog = new MessageDialog(dialog.activity, StyleIds.dialog_error,
                dialog.activity.getResources().getString(StringResources.icon_frown),
                dialog.activity.getResources().getString(StringResources.err_title_deposit_address_error), message);
        errorDialog.setButtonColor(dialog.activity.getResources().getColor(ColorRes.error_round_button));
        // The buttons stay disabled until the user confirms this error, and confirming then closes
        // the deposit dialog.
        errorDialog.setButtonListener(new DepositErrorCallback(this, Objects.requireNonNull(errorDialog)));
        errorDialog.show();
    }
}
