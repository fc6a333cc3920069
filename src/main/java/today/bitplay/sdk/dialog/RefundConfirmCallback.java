package today.bitplay.sdk.dialog;

class RefundConfirmCallback extends DialogAction {
    RefundConfirmCallback(RefundBlockchainDialog refundDialog, ConfirmDialog confirmDialog) {
        super(confirmDialog);
        dialog2 = refundDialog;
    }

    /**
     * Cancelling sends nothing, and the entered address stays for editing.
     */
    @Override
    public void onCancel() {
    }

    @Override
    public void onConfirm() {
        // Only the confirm button sends the refund request.
        dialog2.requestRefund();
    }

    final RefundBlockchainDialog dialog2;
}
