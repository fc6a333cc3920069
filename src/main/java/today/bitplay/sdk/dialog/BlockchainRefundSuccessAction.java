package today.bitplay.sdk.dialog;

class BlockchainRefundSuccessAction extends DialogButtonListener {

    final BlockchainRefundCallback refundCallback;

    BlockchainRefundSuccessAction(BlockchainRefundCallback callback, MessageDialog dialog) {
        super(dialog);
        refundCallback = callback;
    }

    /**
     * Enables the refund dialog's controls again and then dismisses it. The error action does
     * exactly the same.
     */
    @Override
    public void onConfirm() {
        refundCallback.dialog.setControlsEnabled(true);
        refundCallback.dialog.dismiss();
    }
}
