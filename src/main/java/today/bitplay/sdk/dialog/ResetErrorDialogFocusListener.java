/*
 * Attached to the empty-input error message; when that message shows, it requests focus on the
 * reset dialog's username-or-email field, which is the field that needs filling.
 */
package today.bitplay.sdk.dialog;

import android.content.DialogInterface;

import today.bitplay.sdk.ViewIds;

class ResetErrorDialogFocusListener implements DialogInterface.OnShowListener {

    final ResetPasswordDialog dialog;

    ResetErrorDialogFocusListener(ResetPasswordDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        dialog.findViewById(ViewIds.username_or_email).requestFocus();
    }
}
