package today.bitplay.sdk.dialog;

/**
 * Restore the controls and close the dialog on error confirmation.
 *
 */
class BalanceErrorAction extends DialogButtonListener {

    final AvailableBalanceCallback owner;

    BalanceErrorAction(AvailableBalanceCallback owner, MessageDialog dialog) {

        super(dialog);

        this.owner = owner;
    }

    @Override
    public void onConfirm() {

        this.owner.owner.setControlsEnabled(true);
        this.owner.owner.dismiss();
    }
}
