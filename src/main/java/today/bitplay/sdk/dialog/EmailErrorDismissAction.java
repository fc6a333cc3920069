/*
 * Button action for the no-email-client error dialog; its onConfirm is empty, so confirming adds
 * no action of its own.
 */
package today.bitplay.sdk.dialog;

class EmailErrorDismissAction extends DialogButtonListener {

    EmailErrorDismissAction(EmailSupportClickListener parent, MessageDialog dialog) {
        super(dialog);
    }

    @Override
    public void onConfirm() {

    }
}
