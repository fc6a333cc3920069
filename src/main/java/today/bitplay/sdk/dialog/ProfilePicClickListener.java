/*
 * Blocks the settings dialog and opens the profile picture dialog. That dialog's dismiss listener
 * refreshes the picture and unblocks the settings dialog.
 */
package today.bitplay.sdk.dialog;

import android.view.View;

class ProfilePicClickListener implements View.OnClickListener {
    final SettingsDialog settingsDialog;
    ProfilePicClickListener(SettingsDialog settingsDialog){
        this.settingsDialog = settingsDialog;
    }
    @Override
    public void onClick(View v) {
        settingsDialog.setInteractionEnabled(false);

        ProfilePicDialog dialog = new ProfilePicDialog(settingsDialog.activity);
        dialog.setOnDismissListener(new ProfilePicDismissListener(this));
        dialog.show();

    }
}
