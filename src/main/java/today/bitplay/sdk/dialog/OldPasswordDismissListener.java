/*
 * Opens the new-password dialog once the current-password prompt has closed. Through this
 * listener, the dialog's callback can reach the held current password, and through its parent, the
 * settings dialog.
 */
package today.bitplay.sdk.dialog;

import android.content.DialogInterface;

import today.bitplay.sdk.StringResources;

class OldPasswordDismissListener implements DialogInterface.OnDismissListener {
    final OldPasswordCallback parent;
    final String oldPassword;
    OldPasswordDismissListener(OldPasswordCallback parent, final String oldPassword){
        this.parent = parent;
        this.oldPassword = oldPassword;
    }
    @Override
    public void onDismiss(DialogInterface dialog) {
        //password stage 2
        TextEditDialog newPasswordDialog = new TextEditDialog(parent.settingsDialog.activity,
                parent.settingsDialog.activity.getText(StringResources.icon_pencil).toString(),
                parent.settingsDialog.activity.getText(StringResources.edit_password_title).toString(),
                parent.settingsDialog.activity.getText(StringResources.edit_password_body).toString(),
                parent.settingsDialog.activity.getText(StringResources.edit_password_hint).toString(), true);
        // Passing this lets the callback read oldPassword; the same dialog is both the callback's
        // base and the one it closes.
        newPasswordDialog.setCallback(new NewPasswordCallback(this, newPasswordDialog, newPasswordDialog));
        newPasswordDialog.show();
    }
}
