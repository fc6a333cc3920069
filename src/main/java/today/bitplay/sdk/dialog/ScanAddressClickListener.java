/*
 * Scan button handler: each tap creates a new BlockchainRefundHelper for the refund dialog's
 * activity and starts a scan.
 */
package today.bitplay.sdk.dialog;

import android.view.View;

import today.bitplay.sdk.util.BlockchainRefundHelper;

class ScanAddressClickListener implements View.OnClickListener {
    ScanAddressClickListener(RefundBlockchainDialog refundDialog) {
        dialog = refundDialog;
    }

    @Override
    public void onClick(View view) {
        BlockchainRefundHelper helper = new BlockchainRefundHelper(dialog.activity);
        helper.startScan();
    }

    final RefundBlockchainDialog dialog;
}
