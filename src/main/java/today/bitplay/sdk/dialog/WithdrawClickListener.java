/*
 * Withdraw button handler that passes control to the refund dialog's withdraw, which checks the
 * address before asking for confirmation.
 */
package today.bitplay.sdk.dialog;

import android.view.View;

class WithdrawClickListener implements View.OnClickListener {
    WithdrawClickListener(RefundBlockchainDialog refundDialog) {
        dialog = refundDialog;
    }

    @Override
    public void onClick(View view) {
        dialog.withdraw();
    }

    final RefundBlockchainDialog dialog;
}
