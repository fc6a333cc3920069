package today.bitplay.sdk.dialog;

class NewPasswordCallback extends TextEditCallback {
    final OldPasswordDismissListener parent;
    final TextEditDialog dialog4;
    NewPasswordCallback(OldPasswordDismissListener parent, TextEditDialog callbackDialog, TextEditDialog dialog) {
        super(callbackDialog);
        this.parent = parent;
        this.dialog4 = dialog;
    }
    /**
     * Sends old and new password together. The dialog stays open until PasswordChangeCallback
     * closes it or shows an error.
     */
    @Override
    public void onRejected(String newPassword) {
        parent.parent.settingsDialog.changePassword(dialog4, parent.oldPassword, newPassword);
    }
    @Override
    public void onConfirmed() {
        dialog4.dismiss();
        parent.parent.settingsDialog.setInteractionEnabled(true);
    }
}
