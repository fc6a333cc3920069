/*
 * Handles the server's reply to submitWithdrawal, which blocked the dialog's controls before
 * sending. Both paths unblock them first. On success it shows a confirmation and closes the
 * withdrawal dialog. On an error it focuses the field named by the error id and shows the message;
 * the dialog stays open unless WithdrawalErrorDismissAction closes it.
 */
package today.bitplay.sdk.dialog;

import android.app.Activity;
import android.view.View;

import java.util.Objects;

import org.json.JSONObject;

import today.bitplay.sdk.ColorRes;
import today.bitplay.sdk.StringResources;
import today.bitplay.sdk.StyleIds;
import today.bitplay.sdk.ViewIds;
import today.bitplay.sdk.api.ApiResponse;

/**
 * App callback for the bitcoin withdrawal request from the server.
 * On error, focus the invalid field and show the error message.
 */
class WithdrawalCallback extends ApiResponse {

    final WithdrawalDialog owner;

    WithdrawalCallback(WithdrawalDialog owner, Activity context) {

        super(context);

        this.owner = owner;
    }

    @Override
    public void onSuccess(JSONObject json) {

        this.owner.setControlsEnabled(true);

        String text = this.owner.activity.getResources().getString(StringResources.withdraw_funds_success_text);

        new MessageDialog(this.owner.activity, StyleIds.dialog_light, this.owner.activity.getResources().getString(StringResources.icon_bitcoin), this.owner.activity.getResources().getString(StringResources.withdraw_funds_success_title), text).show();
        // The success message is shown before the withdrawal dialog is dismissed, so it remains on
        // screen by itself.
        this.owner.dismiss();
    }

    @Override
    public void onApiError(String errorId, String message, Object object){

        this.owner.setControlsEnabled(true);

        if (message == null)
            message = this.owner.activity.getResources().getString(StringResources.unexpected_error);

        // INVALID_AMOUNT and UNEXPECTED_ERROR move focus to the amount field and INVALID_ADDRESS
        // moves it to the address field; a null or any other id moves no focus.
        if (errorId != null) {
            View focus = null;

            if ("INVALID_AMOUNT".equals(errorId) || "UNEXPECTED_ERROR".equals(errorId)) {
                focus = this.owner.findViewById(ViewIds.withdrawal_amount_edit);
            } else if ("INVALID_ADDRESS".equals(errorId)) {
                focus = this.owner.findViewById(ViewIds.withdraw_to_address_edit);
            }

            if (focus != null)
                focus.requestFocus();
        }

        MessageDialog dialog = new MessageDialog(this.owner.activity, StyleIds.dialog_error, this.owner.activity.getResources().getString(StringResources.icon_frown), this.owner.activity.getResources().getString(StringResources.err_title_withdraw_bitcoin), message);
        dialog.setButtonColor(this.owner.activity.getResources().getColor(ColorRes.error_round_button));
        // On confirm, WithdrawalErrorDismissAction closes the withdrawal dialog only for a null id
        // or TOO_MANY_WITHDRAWALS; other errors leave the form open for correction.
        dialog.setButtonListener(new WithdrawalErrorDismissAction(this, Objects.requireNonNull(dialog), errorId));
        dialog.show();
    }
}
