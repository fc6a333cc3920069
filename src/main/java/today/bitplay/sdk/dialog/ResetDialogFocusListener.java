/*
 * When the reset password dialog appears, it moves focus to the username-or-email field so typing
 * can start at once.
 */
package today.bitplay.sdk.dialog;

import android.content.DialogInterface;

import today.bitplay.sdk.ViewIds;

class ResetDialogFocusListener implements DialogInterface.OnShowListener {

    final ResetPasswordDialog dialog;

    ResetDialogFocusListener(ResetPasswordDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        dialog.findViewById(ViewIds.username_or_email).requestFocus();
    }
}
