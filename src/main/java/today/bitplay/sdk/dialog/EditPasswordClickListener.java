/*
 * Blocks the settings dialog and starts a password change by asking for the current password; the
 * chain of password dialogs unblocks it later.
 */
package today.bitplay.sdk.dialog;

import android.view.View;

class EditPasswordClickListener implements View.OnClickListener {
    final SettingsDialog settingsDialog;
    EditPasswordClickListener(SettingsDialog settingsDialog) {
        this.settingsDialog = settingsDialog;
    }
    @Override
    public void onClick(View v) {
        settingsDialog.setInteractionEnabled(false);

        settingsDialog.promptExistingPassword();

    }
}
