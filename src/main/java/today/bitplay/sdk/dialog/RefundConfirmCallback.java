/*
 * Confirm dialog action for the refund: confirming starts the refund request on the refund dialog,
 * and cancelling does nothing.
 */
package today.bitplay.sdk.dialog;

class RefundConfirmCallback extends DialogAction {
    RefundConfirmCallback(RefundBlockchainDialog refundDialog, ConfirmDialog confirmDialog) {
        super(confirmDialog);
        this.refundDialog = refundDialog;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onConfirm() {
        refundDialog.requestRefund();
    }

    final RefundBlockchainDialog refundDialog;
}
