/*
 * On click, shows a BlockchainTicketPurchaseDialog and dismisses the tickets dialog at once, so
 * unlike the balance and refund options nothing waits for the purchase dialog to close.
 */
package today.bitplay.sdk.dialog;

import android.view.View;

class BlockchainPurchaseListener implements View.OnClickListener {
    final TicketsDialog dialog;

    BlockchainPurchaseListener(TicketsDialog parent) {
        this.dialog = parent;

    }

    @Override
    public void onClick(View v) {
        BlockchainTicketPurchaseDialog purchaseDialog =
                new BlockchainTicketPurchaseDialog(
                        dialog.activity);

        purchaseDialog.show();

        dialog.dismiss();
    }
}
