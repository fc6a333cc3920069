/*
 * Shows a long toast confirming the password change once the new-password dialog has closed. It
 * holds the callback only to reach the settings dialog's context and activity.
 */
package today.bitplay.sdk.dialog;

import android.content.DialogInterface;
import android.widget.Toast;

import today.bitplay.sdk.StringResources;

class PasswordChangedDismissListener implements DialogInterface.OnDismissListener {
    final PasswordChangeCallback parent;
    PasswordChangedDismissListener(PasswordChangeCallback parent){
        this.parent = parent;
    }
    @Override
    public void onDismiss(DialogInterface dialog) {
        Toast.makeText(parent.settingsDialog.getContext(), parent.settingsDialog.activity.getText(StringResources.password_successfully_changed).toString(), Toast.LENGTH_LONG).show();
    }
}
