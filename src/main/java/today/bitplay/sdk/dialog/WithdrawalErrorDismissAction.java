package today.bitplay.sdk.dialog;

/**
 * Close the withdrawal dialog when the error is unknown or too many withdrawals were made.
 *
 */
class WithdrawalErrorDismissAction extends DialogButtonListener {

    final WithdrawalCallback owner;
    final String status;

    WithdrawalErrorDismissAction(WithdrawalCallback owner, MessageDialog dialog, String status) {

        super(dialog);

        this.owner = owner;
        this.status = status;
    }

    @Override
    public void onConfirm() {

        if (this.status == null || this.status.compareTo("TOO_MANY_WITHDRAWALS") == 0) {
            this.owner.owner.dismiss();
        }
    }
}
