/*
 * Button handler for the empty-address error: confirming moves focus back to the refund dialog's
 * address field.
 */
package today.bitplay.sdk.dialog;

import android.view.View;

import today.bitplay.sdk.ViewIds;

class RefundErrorCallback extends DialogButtonListener {
    RefundErrorCallback(RefundBlockchainDialog refundDialog, MessageDialog messageDialog) {
        super(messageDialog);
        dialog = refundDialog;
    }

    @Override
    public void onConfirm() {
        View addressEdit = dialog.findViewById(ViewIds.withdraw_to_address_edit);
        addressEdit.requestFocus();
    }

    final RefundBlockchainDialog dialog;
}
