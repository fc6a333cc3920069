/*
 * On click, opens a BalanceTicketPurchaseDialog for the tickets dialog's activity and leaves the
 * tickets dialog open beneath it; BalancePurchaseDismissListener closes the tickets dialog once
 * the purchase dialog is dismissed.
 */
package today.bitplay.sdk.dialog;

import android.view.View;

class BalancePurchaseListener implements View.OnClickListener {
    final TicketsDialog dialog;

    BalancePurchaseListener(TicketsDialog parent) {
        this.dialog = parent;

    }

    @Override
    public void onClick(View v) {
        BalanceTicketPurchaseDialog purchaseDialog =
                new BalanceTicketPurchaseDialog(
                        dialog.activity);

        purchaseDialog.setOnDismissListener(new BalancePurchaseDismissListener(this));

        purchaseDialog.show();
    }
}
