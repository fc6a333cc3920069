package today.bitplay.sdk.dialog;

class BlockchainRefundErrorAction extends DialogButtonListener {

    final BlockchainRefundCallback refundCallback;

    BlockchainRefundErrorAction(BlockchainRefundCallback callback, MessageDialog dialog) {
        super(dialog);
        refundCallback = callback;
    }

    /**
     * Same as the success action: the refund dialog's controls are enabled and it is closed
     * whatever the result.
     */
    @Override
    public void onConfirm() {
        refundCallback.dialog.setControlsEnabled(true);
        refundCallback.dialog.dismiss();
    }
}
