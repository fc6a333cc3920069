package today.bitplay.sdk.dialog;

/**
 * Dismisses the verification dialog when the message is confirmed.
 *
 */
class VerifyAccountAction extends DialogButtonListener {

    final VerifyAccountDialog owner;

    VerifyAccountAction(VerifyAccountDialog owner, MessageDialog dialog) {

        super(dialog);

        this.owner = owner;
    }

    @Override
    public void onConfirm() {

        this.owner.dismiss();
    }
}
