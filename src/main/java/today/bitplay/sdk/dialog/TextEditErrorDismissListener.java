/*
 * When the error dialog opened by TextEditDialog.showError closes, puts focus back on the edit
 * field and asks the input method to show the soft keyboard for it, so the user can retype without
 * tapping.
 */
package today.bitplay.sdk.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.inputmethod.InputMethodManager;

import today.bitplay.sdk.ViewIds;

class TextEditErrorDismissListener implements DialogInterface.OnDismissListener {
    final TextEditDialog dialog;

    TextEditErrorDismissListener(TextEditDialog parent) {
        this.dialog = parent;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        dialog.findViewById(ViewIds.edit_field).requestFocus();

        ((InputMethodManager)dialog.activity.getSystemService(
                Context.INPUT_METHOD_SERVICE)).showSoftInput(
                dialog.findViewById(ViewIds.edit_field), 0);
    }
}
