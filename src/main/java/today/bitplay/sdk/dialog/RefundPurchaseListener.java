/*
 * On click, opens a RefundTicketsDialog with a RefundPurchaseDismissListener, so the tickets
 * dialog stays open beneath it and is dismissed once the refund dialog closes.
 */
package today.bitplay.sdk.dialog;

import android.view.View;

class RefundPurchaseListener implements View.OnClickListener {
    final TicketsDialog dialog;

    RefundPurchaseListener(TicketsDialog parent) {
        this.dialog = parent;
    }

    @Override
    public void onClick(View v) {
        RefundTicketsDialog refundDialog =
                new RefundTicketsDialog(
                        dialog.activity);

        refundDialog.setOnDismissListener(new RefundPurchaseDismissListener(this));

        refundDialog.show();
    }
}
