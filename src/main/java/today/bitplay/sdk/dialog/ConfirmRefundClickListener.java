/*
 * Handles the balance refund button by building a confirmation text from the balance ticket count
 * and value that RefundInfoCallback stored, then showing a ConfirmDialog whose confirm action
 * starts the balance refund.
 */
package today.bitplay.sdk.dialog;

import android.view.View;

import today.bitplay.sdk.StringResources;
import today.bitplay.sdk.util.AppUtils;

class ConfirmRefundClickListener implements View.OnClickListener {

    final RefundTicketsDialog dialog;

    ConfirmRefundClickListener(RefundTicketsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        String count;
        // Picks singular or plural: 1 gives "1 ticket", 3 gives "3 tickets", and 0 also gives "0
        // tickets".
        if(dialog.balanceQuantity == 1)
            count = dialog.balanceQuantity.toString() + " ticket";
        else
            count = dialog.balanceQuantity + " tickets";
        String btc = AppUtils.formatMicros(dialog.balanceValue);

        // The confirmation format takes the count text first and the formatted value second.
        String message = String.format(dialog.activity.getResources().getString(StringResources.dlg_body_confirm_refund), count, btc);
        ConfirmDialog confirm = new ConfirmDialog(
                dialog.activity,
                dialog.activity.getResources().getString(StringResources.icon_question_circle),
                dialog.activity.getResources().getString(StringResources.dlg_title_confirm_refund),
                message
        );
        confirm.setButtonListener(new ConfirmRefundAction(this, confirm));
        confirm.show();
    }
}
