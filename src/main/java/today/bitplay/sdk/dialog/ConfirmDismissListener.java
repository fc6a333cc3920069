/*
 * When the password-mismatch error from TextEditConfirmListener closes, moves focus back to the
 * text dialog's edit field and asks the input method to show the soft keyboard for it. The text
 * dialog is reached through the click listener's dialog field.
 */
package today.bitplay.sdk.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.inputmethod.InputMethodManager;

import today.bitplay.sdk.ViewIds;

class ConfirmDismissListener implements DialogInterface.OnDismissListener {
    final TextEditConfirmListener confirmClick;

    ConfirmDismissListener(TextEditConfirmListener parent) {
        this.confirmClick = parent;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        confirmClick.dialog.findViewById(ViewIds.edit_field).requestFocus();

        ((InputMethodManager)confirmClick.dialog.activity.getSystemService(
                Context.INPUT_METHOD_SERVICE)).showSoftInput( confirmClick.dialog.
                findViewById(ViewIds.edit_field), 0);
    }
}
