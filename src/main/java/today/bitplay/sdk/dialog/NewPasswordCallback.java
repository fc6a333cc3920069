/*
 * Stage 2 of the password change. A submitted new password goes to the settings dialog's change
 * call, together with the current password held by the dismiss listener. Cancelling closes the
 * dialog and unblocks the settings dialog.
 */
package today.bitplay.sdk.dialog;

class NewPasswordCallback extends TextEditCallback {
    final OldPasswordDismissListener parent;
    final TextEditDialog newPasswordDialog;
    NewPasswordCallback(OldPasswordDismissListener parent, TextEditDialog callbackDialog, TextEditDialog dialog) {
        super(callbackDialog);
        this.parent = parent;
        this.newPasswordDialog = dialog;
    }
    @Override
    public void onSubmitted(String newPassword) {
        // parent.parent is the OldPasswordCallback, which holds the settings dialog.
        parent.parent.settingsDialog.changePassword(newPasswordDialog, parent.oldPassword, newPassword);
    }
    @Override
    public void onCanceled() {
        newPasswordDialog.dismiss();
        parent.parent.settingsDialog.setInteractionEnabled(true);
    }
}
