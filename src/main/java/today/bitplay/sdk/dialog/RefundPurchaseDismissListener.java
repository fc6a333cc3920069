package today.bitplay.sdk.dialog;

import android.content.DialogInterface;

class RefundPurchaseDismissListener implements DialogInterface.OnDismissListener {
    final RefundPurchaseListener parent;

    RefundPurchaseDismissListener(RefundPurchaseListener parent) {
        this.parent = parent;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // parent is the click listener; its dialog field is the TicketsDialog being closed.
        parent.dialog.dismiss();
    }
}
