/*
 * Runs when the refund-info error is confirmed: re-enables the refund dialog's controls, then
 * dismisses it.
 */
package today.bitplay.sdk.dialog;

class RefundInfoErrorAction extends DialogButtonListener {

    final RefundInfoCallback callback;

    RefundInfoErrorAction(RefundInfoCallback callback, MessageDialog dialog) {
        super(dialog);
        this.callback = callback;
    }

    @Override
    public void onConfirm() {
        callback.dialog.setControlsEnabled(true);
        callback.dialog.dismiss();
    }
}
