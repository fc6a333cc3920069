/*
 * When the username dialog shows, it requests focus on the username field, which the constructor
 * prefilled with the default name.
 */
package today.bitplay.sdk.dialog;

import android.content.DialogInterface;

import today.bitplay.sdk.ViewIds;

class SetUsernameFocusListener implements DialogInterface.OnShowListener {

    final SetUsernameDialog dialog;

    SetUsernameFocusListener(SetUsernameDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        dialog.findViewById(ViewIds.username).requestFocus();
    }
}
