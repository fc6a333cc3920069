package today.bitplay.sdk.dialog;

class ReferralErrorCallback extends DialogButtonListener {
    ReferralErrorCallback(ReferralLinkRequestCallback requestCallback, MessageDialog messageDialog) {
        parent = requestCallback;
        super(messageDialog);
    }

    @Override
    public void onButtonClicked() {
        // Acknowledging the load error closes the referral dialog as well.
        parent.dialog.dismiss();
    }

    final ReferralLinkRequestCallback parent;
}
