/*
 * Submitting attaches a dismiss listener that carries the entered password and then dismisses the
 * prompt. As a result, the new-password dialog opens only after this one has closed. Cancelling
 * unblocks the settings dialog and closes the prompt.
 */
package today.bitplay.sdk.dialog;

/**
 * Stage 1 of the password change; onSubmitted receives the entered current password.
 */
class OldPasswordCallback extends TextEditCallback{
    final SettingsDialog settingsDialog;
    final TextEditDialog oldPasswordDialog;
    OldPasswordCallback(SettingsDialog settingsDialog,  TextEditDialog callbackDialog, TextEditDialog dialog) {
        super(callbackDialog);
        this.settingsDialog = settingsDialog;
        this.oldPasswordDialog = dialog;
    }
    @Override
    public void onSubmitted(final String oldPassword) {
        // The listener must be set before dismiss(); otherwise the dismissal would not start stage
        // 2.
        oldPasswordDialog.setOnDismissListener(new OldPasswordDismissListener(this, oldPassword));
        oldPasswordDialog.dismiss();
    }

    @Override
    public void onCanceled() {
        settingsDialog.setInteractionEnabled(true);
        oldPasswordDialog.dismiss();
    }
}
