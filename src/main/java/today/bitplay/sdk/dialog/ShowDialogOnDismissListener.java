/*
 * Shows a held message dialog once another dialog has closed, so the two never overlap.
 * PasswordChangeCallback uses it to follow the password prompt with an error.
 */
package today.bitplay.sdk.dialog;

import android.content.DialogInterface;

class ShowDialogOnDismissListener implements DialogInterface.OnDismissListener {
        final PasswordChangeCallback parent;
        final MessageDialog dialog;
        ShowDialogOnDismissListener(PasswordChangeCallback parent, MessageDialog dialog) {
            this.parent = parent;
            this.dialog = dialog;
        }
        @Override
        public void onDismiss(DialogInterface dialog) {
            // this.dialog is the held message; the parameter of the same name is the dialog that
            // just closed.
            this.dialog.show();
        }
    }
