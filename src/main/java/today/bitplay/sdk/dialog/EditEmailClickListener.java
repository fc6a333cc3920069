/*
 * Opens a text dialog for editing the account email, prefilled with the address from
 * LocationTracker. Its callback routes the result back through the settings dialog.
 */
package today.bitplay.sdk.dialog;

import android.view.View;

import today.bitplay.sdk.StringResources;
import today.bitplay.sdk.util.LocationTracker;

class EditEmailClickListener implements View.OnClickListener {
    final SettingsDialog settingsDialog;

    EditEmailClickListener(SettingsDialog settingsDialog) {
        this.settingsDialog = settingsDialog;
    }

    @Override
    public void onClick(View v) {
        // Blocked before the dialog opens. EditEmailCallback.onCanceled or a successful update
        // unblocks it.
        settingsDialog.setInteractionEnabled(false);

        // The fifth text argument is the current email, where the password prompts pass a hint
        // text instead.
        TextEditDialog dialog = new TextEditDialog(settingsDialog.activity,settingsDialog.activity.getText(StringResources.icon_pencil).toString(), settingsDialog.activity.getText(StringResources.edit_email_address_title).toString(),
                settingsDialog.activity.getText(StringResources.edit_email_address_body).toString(),
                LocationTracker.getInstance().getEmail(), false);
        // The same dialog serves as the callback's base and as the one it closes or reports to.
        dialog.setCallback(new EditEmailCallback(this, dialog, dialog));

        dialog.show();
    }
}
