package today.bitplay.sdk.dialog;

class BlockchainRefundSuccessAction extends DialogButtonListener {

    final BlockchainRefundCallback refundCallback;

    BlockchainRefundSuccessAction(BlockchainRefundCallback callback, MessageDialog dialog) {
        super(dialog);
        refundCallback = callback;
    }

    /**
     * Blocks the refund dialog's UI and then dismisses it. The error action does exactly the same.
     */
    @Override
    public void onConfirm() {
        refundCallback.dialog.setUiBlocked(true);
        refundCallback.dialog.dismiss();
    }
}
