package today.bitplay.sdk.dialog;

import android.app.Activity;

import org.json.JSONException;
import org.json.JSONObject;

import today.bitplay.sdk.ColorRes;
import today.bitplay.sdk.StringResources;
import today.bitplay.sdk.StyleIds;
import today.bitplay.sdk.api.ApiResponse;
import today.bitplay.sdk.util.AppUtils;

/**
 * Handles the server reply to a blockchain refund started from a RefundBlockchainDialog. Both
 * outcomes show a MessageDialog whose button closes that refund dialog.
 */
class BlockchainRefundCallback extends ApiResponse {

    final RefundBlockchainDialog dialog;
    final String ticketsText;

    BlockchainRefundCallback(RefundBlockchainDialog dialog, Activity activity, String ticketsTxt) {
        super(activity);
        this.dialog = dialog;
        this.ticketsText = ticketsTxt;
    }

    @Override
    public void onSuccess(JSONObject response) {
        String oMicros = null;

        try {
            // The amount arrives as the string field "refund_amount" and is parsed to a double
            // before it is formatted as micros.
            oMicros = response.getString("refund_amount");

        } catch (JSONException e) {
            e.printStackTrace();
        }

        String uBTC = AppUtils.formatMicros(Double.valueOf(oMicros));
        String formatString = dialog.activity.getResources().getString(StringResources.blockchain_refund_success);
        // The format takes two arguments: the formatted amount first, then the ticket text given
        // at construction.
        String body = String.format(formatString, uBTC, ticketsText);
        String np = dialog.activity.getResources().getString(StringResources.icon_smile);
        MessageDialog mDialog = new MessageDialog(
                dialog.activity,
                StyleIds.dialog_light,
                np,
                dialog.activity.getResources().getString(StringResources.dlg_title_refund_complete),
                body
        );
        mDialog.setButtonListener(new BlockchainRefundSuccessAction(this, mDialog));
        mDialog.show();
    }

    @Override
    public void onApiError(String domain, final String body, Object extra) {
        String b = body;
        // A null error body falls back to the generic unexpected-error string.
        if(b == null)
            b = dialog.activity.getResources().getString(StringResources.unexpected_error);

        MessageDialog mDialog = new MessageDialog(
                dialog.activity,
                StyleIds.dialog_error,
                dialog.activity.getResources().getString(StringResources.icon_frown),
                dialog.activity.getResources().getString(StringResources.dlg_title_refund_failed),
                b
        );
        mDialog.setButtonColor(dialog.activity.getResources().getColor(ColorRes.error_round_button));
        mDialog.setButtonListener(new BlockchainRefundErrorAction(this, mDialog));
        mDialog.show();
    }
}
