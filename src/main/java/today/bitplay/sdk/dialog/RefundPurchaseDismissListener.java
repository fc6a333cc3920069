package today.bitplay.sdk.dialog;

import android.content.DialogInterface;

class RefundPurchaseDismissListener implements DialogInterface.OnDismissListener {
    final RefundPurchaseListener dialog;

    RefundPurchaseDismissListener(RefundPurchaseListener parent) {
        this.dialog = parent;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // The outer field is the click listener. Its dialog field is the TicketsDialog being
        // closed.
        dialog.dialog.dismiss();
    }
}
