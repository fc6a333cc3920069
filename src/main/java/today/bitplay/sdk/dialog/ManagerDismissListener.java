/*
 * When the blockchain refund dialog is dismissed, clears the Manager result listener that
 * BlockchainRefundClickListener set, then dismisses the refund tickets dialog that opened it.
 */
package today.bitplay.sdk.dialog;

import android.content.DialogInterface;

import today.bitplay.sdk.Manager;

class ManagerDismissListener implements DialogInterface.OnDismissListener {

    final BlockchainRefundClickListener owner;

    ManagerDismissListener(BlockchainRefundClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        Manager manager = Manager.getInstance();
        // Skips the reset if getInstance returns no Manager.
        if(manager != null)
            manager.setResultListener(null);

        owner.dialog.dismiss();
    }
}
