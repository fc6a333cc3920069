/*
 * When the balance purchase dialog closes, for any reason, dismisses the TicketsDialog reached
 * through the click listener's dialog field, so both windows end together.
 */
package today.bitplay.sdk.dialog;

import android.content.DialogInterface;

class BalancePurchaseDismissListener implements DialogInterface.OnDismissListener {
    final BalancePurchaseListener parent;

    BalancePurchaseDismissListener(BalancePurchaseListener parent) {
        this.parent = parent;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        parent.dialog.dismiss();
    }
}
