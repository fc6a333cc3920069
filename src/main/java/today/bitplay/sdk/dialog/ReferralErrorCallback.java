/*
 * Button handler for the referral error dialog: confirming also dismisses the referral link
 * dialog, whose controls and back key stay disabled after a failed load.
 */
package today.bitplay.sdk.dialog;

class ReferralErrorCallback extends DialogButtonListener {
    ReferralErrorCallback(ReferralLinkRequestCallback requestCallback, MessageDialog messageDialog) {
        super(messageDialog);
        parent = requestCallback;
    }

    @Override
    public void onConfirm() {
        parent.dialog.dismiss();
    }

    final ReferralLinkRequestCallback parent;
}
