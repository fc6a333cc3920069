/*
 * Buttons of the balance refund confirmation: confirming asks the refund dialog for a refund of
 * type "balance", and cancelling leaves everything as it was.
 */
package today.bitplay.sdk.dialog;

class ConfirmRefundAction extends DialogAction {

    final ConfirmRefundClickListener clickListener;

    ConfirmRefundAction(ConfirmRefundClickListener clickListener, ConfirmDialog dialog) {
        super(dialog);
        this.clickListener = clickListener;
    }

    @Override
    public void onConfirm() {
        clickListener.dialog.requestRefund("balance");
    }

    @Override
    public void onCancel() { }
}
