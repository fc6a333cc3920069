/*
 * Confirming the withdrawal dialog calls WithdrawalDialog.submitWithdrawal; cancelling does
 * nothing and leaves the form as it was filled in.
 */
package today.bitplay.sdk.dialog;

/**
 * Submit the withdrawal on confirmation.
 *
 */
class ConfirmWithdrawalAction extends DialogAction {

    final WithdrawalDialog owner;

    ConfirmWithdrawalAction(WithdrawalDialog owner, ConfirmDialog dialog) {

        super(dialog);

        this.owner = owner;
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onConfirm() {

        this.owner.submitWithdrawal();
    }
}
