/*
 * Receives the outcome of the email edit dialog. A submitted address goes with that dialog to the
 * settings dialog's update call, which closes it only on success. Cancelling closes the dialog and
 * unblocks the settings dialog.
 */
package today.bitplay.sdk.dialog;

class EditEmailCallback extends TextEditCallback{
    final EditEmailClickListener parent;
    final TextEditDialog emailDialog;
    EditEmailCallback(EditEmailClickListener parent, TextEditDialog callbackDialog, TextEditDialog dialog) {
        super(callbackDialog);
        this.parent = parent;
        this.emailDialog = dialog;
    }
    @Override
    public void onSubmitted(final String new_email) {
        parent.settingsDialog.updateEmail(emailDialog, new_email);
    }
    @Override
    public void onCanceled() {
        emailDialog.dismiss();
        parent.settingsDialog.setInteractionEnabled(true);
    }
}
