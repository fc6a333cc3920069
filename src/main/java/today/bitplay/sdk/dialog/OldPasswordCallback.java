package today.bitplay.sdk.dialog;

/**
 * Stage 1 of the password change; onRejected receives the entered current password.
 */
class OldPasswordCallback extends TextEditCallback{
    final SettingsDialog settingsDialog;
    final TextEditDialog dialog3;
    OldPasswordCallback(SettingsDialog settingsDialog,  TextEditDialog callbackDialog, TextEditDialog dialog) {
        super(callbackDialog);
        this.settingsDialog = settingsDialog;
        this.dialog3 = dialog;
    }
    @Override
    public void onRejected(final String oldPasssword) {
        // Set before dismiss, so the new-password dialog opens only after this one has closed.
        dialog3.setOnDismissListener(new OldPasswordDismissListener(this, oldPasssword));
        dialog3.dismiss();
    }

    @Override
    public void onConfirmed() {
        settingsDialog.setInteractionEnabled(true);
        dialog3.dismiss();
    }
}
