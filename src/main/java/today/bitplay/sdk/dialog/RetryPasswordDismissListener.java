/*
 * After the wrong-password message closes, reopens the current-password prompt, so the change
 * starts over at stage 1.
 */
package today.bitplay.sdk.dialog;

import android.content.DialogInterface;

class RetryPasswordDismissListener implements DialogInterface.OnDismissListener {
    final PasswordChangeCallback parent;
    RetryPasswordDismissListener(PasswordChangeCallback parent){
        this.parent = parent;
    }
    @Override
    public void onDismiss(DialogInterface dialog) {
        parent.settingsDialog.promptExistingPassword();
    }
}
