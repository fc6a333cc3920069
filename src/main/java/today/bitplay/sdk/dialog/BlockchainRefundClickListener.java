/*
 * Opens a RefundBlockchainDialog seeded with the blockchain ticket count and value that
 * RefundInfoCallback stored on the refund dialog, and registers it as the Manager's result
 * listener while it is open.
 */
package today.bitplay.sdk.dialog;

import android.view.View;

import today.bitplay.sdk.Manager;

class BlockchainRefundClickListener implements View.OnClickListener {

    final RefundTicketsDialog dialog;

    BlockchainRefundClickListener(RefundTicketsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        RefundBlockchainDialog bDialog = new RefundBlockchainDialog(
                dialog.activity,
                dialog.blockchainQuantity,
                dialog.blockchainValue
        );
        // Attached before show so that any dismissal clears the Manager registration and closes
        // the refund tickets dialog too.
        bDialog.setOnDismissListener(new ManagerDismissListener(this));
        Manager.getInstance().setResultListener(bDialog);
        bDialog.show();
    }
}
