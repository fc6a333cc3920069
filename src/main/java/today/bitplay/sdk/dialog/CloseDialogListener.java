/*
 * Click handler that dismisses the refund dialog passed to its constructor; the refund dialog
 * attaches it to its close button.
 */
package today.bitplay.sdk.dialog;

import android.view.View;

class CloseDialogListener implements View.OnClickListener {
    CloseDialogListener(RefundBlockchainDialog refundDialog) {
        dialog = refundDialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }

    final RefundBlockchainDialog dialog;
}
