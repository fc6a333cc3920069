/*
 * Runs when the refund-complete message is confirmed: re-enables the refund dialog's controls,
 * then dismisses it, exactly as the error action does.
 */
package today.bitplay.sdk.dialog;

class BalanceRefundSuccessAction extends DialogButtonListener {

    final BalanceRefundCallback callback;

    BalanceRefundSuccessAction(BalanceRefundCallback callback, MessageDialog dialog) {
        super(dialog);
        this.callback = callback;
    }

    @Override
    public void onConfirm() {
        callback.dialog.setControlsEnabled(true);
        callback.dialog.dismiss();
    }
}
