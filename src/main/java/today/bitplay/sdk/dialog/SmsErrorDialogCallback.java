/*
 * Button listener for the missing-SMS-client message from SmsClickListener; confirming runs no
 * extra action.
 */
package today.bitplay.sdk.dialog;

class SmsErrorDialogCallback extends DialogButtonListener {
    final SmsClickListener parent;

    SmsErrorDialogCallback(SmsClickListener parent, MessageDialog dlgInfo) {
        super(dlgInfo);
        this.parent = parent;
    }

    @Override
    public void onConfirm() {

    }
}
