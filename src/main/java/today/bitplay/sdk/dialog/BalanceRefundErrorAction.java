/*
 * Runs when the refund-failed message is confirmed: re-enables the refund dialog's controls, then
 * dismisses it, just as the success action does.
 */
package today.bitplay.sdk.dialog;

class BalanceRefundErrorAction extends DialogButtonListener {

    final BalanceRefundCallback callback;

    BalanceRefundErrorAction(BalanceRefundCallback callback, MessageDialog dialog) {
        super(dialog);
        this.callback = callback;
    }

    @Override
    public void onConfirm() {
        callback.dialog.setControlsEnabled(true);
        callback.dialog.dismiss();
    }
}
