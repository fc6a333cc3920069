/*
 * Handles the server's reply to a blockchain refund made from a RefundBlockchainDialog. On success
 * it parses "refund_amount", formats it and fills a two-argument success text with that amount and
 * the address given at construction, then shows a light-styled message dialog. On an API error it
 * shows an error-styled dialog with the server's body or a generic message. Confirming either
 * message re-enables the blockchain dialog's controls and dismisses it.
 */
package today.bitplay.sdk.dialog;

import android.app.Activity;

import org.json.JSONException;
import org.json.JSONObject;

import today.bitplay.sdk.ColorRes;
import today.bitplay.sdk.StringResources;
import today.bitplay.sdk.StyleIds;
import today.bitplay.sdk.api.ApiResponse;
import today.bitplay.sdk.util.AppUtils;

class BlockchainRefundCallback extends ApiResponse {

    final RefundBlockchainDialog dialog;
    /**
     * The destination address, used only to fill the second argument of the success text.
     */
    final String address;

    BlockchainRefundCallback(RefundBlockchainDialog dialog, Activity activity, String address) {
        super(activity);
        this.dialog = dialog;
        this.address = address;
    }

    @Override
    public void onSuccess(JSONObject response) {
        // Stays null if the key is missing or unreadable as a string; the JSONException is only
        // printed.
        String refundAmount = null;

        try {
            refundAmount = response.getString("refund_amount");

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Parsed from its string form to a double because formatMicros takes a number.
        String uBTC = AppUtils.formatMicros(Double.valueOf(refundAmount));
        String formatString = dialog.activity.getResources().getString(StringResources.blockchain_refund_success);
        // The format takes two arguments: the formatted amount first, then the address given
        // at construction.
        String body = String.format(formatString, uBTC, address);
        MessageDialog mDialog = new MessageDialog(
                dialog.activity,
                StyleIds.dialog_light,
                dialog.activity.getResources().getString(StringResources.icon_smile),
                dialog.activity.getResources().getString(StringResources.dlg_title_refund_complete),
                body
        );
        mDialog.setButtonListener(new BlockchainRefundSuccessAction(this, mDialog));
        mDialog.show();
    }

    @Override
    public void onApiError(String domain, final String body, Object extra) {
        String message = body;
        // A null body falls back to the localized unexpected-error text.
        if(message == null)
            message = dialog.activity.getResources().getString(StringResources.unexpected_error);

        MessageDialog mDialog = new MessageDialog(
                dialog.activity,
                StyleIds.dialog_error,
                dialog.activity.getResources().getString(StringResources.icon_frown),
                dialog.activity.getResources().getString(StringResources.dlg_title_refund_failed),
                message
        );
        mDialog.setButtonColor(dialog.activity.getResources().getColor(ColorRes.error_round_button));
        // The error action unlocks and closes the blockchain dialog, the same as the success
        // action.
        mDialog.setButtonListener(new BlockchainRefundErrorAction(this, mDialog));
        mDialog.show();
    }
}
