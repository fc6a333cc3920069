/*
 * Fills the refund tickets dialog from the server's refund info. onSuccess parses four string
 * fields into the dialog's quantity and value fields, falling back to zero for each one that
 * fails. It then shows either the no-refund panel or one panel for each refund kind with a
 * positive count, and finally re-enables the controls that loadRefundInfo disabled. onApiError
 * instead shows an error message whose confirm action unlocks and dismisses the refund dialog. The
 * stored values are read later by the balance and blockchain refund click listeners.
 */
package today.bitplay.sdk.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import org.json.JSONObject;

import today.bitplay.sdk.ColorRes;
import today.bitplay.sdk.StringResources;
import today.bitplay.sdk.StyleIds;
import today.bitplay.sdk.ViewIds;
import today.bitplay.sdk.api.ApiResponse;
import today.bitplay.sdk.util.AppUtils;

class RefundInfoCallback extends ApiResponse {

    final RefundTicketsDialog dialog;

    RefundInfoCallback(RefundTicketsDialog dialog, Activity activity) {
        super(activity);
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(JSONObject response) {
        // Each field has its own try, so one bad value zeroes only that field; a
        // "blockchain_quantity" of "abc" gives 0 while the other three still load. Catching
        // Exception covers both a missing key and a number that fails to parse.
        try {
            dialog.blockchainQuantity = Integer.valueOf(response.getString("blockchain_quantity"));
        } catch (Exception e) {
            dialog.blockchainQuantity = 0;
        }
        try {
            dialog.blockchainValue = Double.valueOf(response.getString("blockchain_value"));
        } catch (Exception e) {
            dialog.blockchainValue = 0.0;
        }
        try {
            dialog.balanceQuantity = Integer.valueOf(response.getString("balance_quantity"));
        } catch (Exception e) {
            dialog.balanceQuantity = 0;
        }
        try {
            dialog.balanceValue = Double.valueOf(response.getString("balance_value"));
        } catch (Exception e) {
            dialog.balanceValue = 0.0;
        }

        // The no-refund panel appears only when both counts are zero; the values are not consulted
        // for this choice.
        if(dialog.blockchainQuantity == 0 && dialog.balanceQuantity == 0) {
            dialog.findViewById(ViewIds.no_refund_container).setVisibility(View.VISIBLE);
        } else {
            // The two panels are independent, so with 2 blockchain tickets and 1 balance ticket
            // both containers become visible.
            if(dialog.blockchainQuantity > 0) {
                String count;
                // A count of 1 gives "1 ticket"; any other count, such as 4, gives "4 tickets".
                if (dialog.blockchainQuantity == 1)
                    count = dialog.blockchainQuantity.toString() + " ticket";
                else
                    count = dialog.blockchainQuantity + " tickets";
                String btc = AppUtils.formatMicros(dialog.blockchainValue);

                // The body format takes the count text and then the amount, while the title format
                // below takes only the amount.
                String message = String.format(dialog.activity.getResources().getString(StringResources.blockchain_refund_body), count, btc);
                ((TextView) dialog.findViewById(ViewIds.blockchain_refund_body)).setText(message);
                dialog.findViewById(ViewIds.blockchain_refund_container).setVisibility(View.VISIBLE);

                message = String.format(dialog.activity.getResources().getString(StringResources.blockchain_refund_title), btc);
                ((TextView) dialog.findViewById(ViewIds.blockchain_refund_title)).setText(message);
            }
            if(dialog.balanceQuantity > 0) {
                String count;
                if (dialog.balanceQuantity == 1)
                    count = dialog.balanceQuantity.toString() + " ticket";
                else
                    count = dialog.balanceQuantity + " tickets";
                String btc = AppUtils.formatMicros(dialog.balanceValue);

                String message = String.format(dialog.activity.getResources().getString(StringResources.balance_refund_body), count, btc);
                ((TextView) dialog.findViewById(ViewIds.balance_refund_body)).setText(message);
                dialog.findViewById(ViewIds.balance_refund_container).setVisibility(View.VISIBLE);

                message = String.format(dialog.activity.getResources().getString(StringResources.balance_refund_title), btc);
                ((TextView) dialog.findViewById(ViewIds.balance_refund_title)).setText(message);
            }
        }

        // Runs on every success path, undoing the lock from loadRefundInfo so the buttons and the
        // back key work again.
        dialog.setControlsEnabled(true);
    }

    @Override
    public void onApiError(String domain, final String body, Object extra) {
        String message = body;
        if(message == null)
            message = dialog.activity.getResources().getString(StringResources.unexpected_error);

        MessageDialog mDialog = new MessageDialog(
                dialog.activity,
                StyleIds.dialog_error,
                dialog.activity.getResources().getString(StringResources.icon_frown),
                dialog.activity.getResources().getString(StringResources.dlg_title_refund_info_failed),
                message
        );
        mDialog.setButtonColor(dialog.activity.getResources().getColor(ColorRes.error_round_button));
        // Unlike a successful load, an error closes the whole refund dialog once the message is
        // confirmed.
        mDialog.setButtonListener(new RefundInfoErrorAction(this, mDialog));
        mDialog.show();
    }
}
