/*
 * Error-dialog button handler that turns the create-account form back on when the user
 * acknowledges the error.
 */
package today.bitplay.sdk.dialog;

class ErrorButtonListener extends DialogButtonListener {
    final RegisterCallback parent; 

    ErrorButtonListener(RegisterCallback parent, MessageDialog messageDialog) {
        super(messageDialog);
        this.parent = parent;
    }

    @Override
    public void onConfirm() {
        // Walks RegisterCallback, then RegisterClickListener, to reach the CreateAccountDialog.
        parent.parent.dialog.setFormEnabled(true);
    }
}
