/*
 * Each time the TextEditDialog is shown, focuses its edit field and asks the input method to show
 * the soft keyboard there; the 0 flags pass neither SHOW_IMPLICIT nor SHOW_FORCED.
 */
package today.bitplay.sdk.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.inputmethod.InputMethodManager;

import today.bitplay.sdk.ViewIds;

class TextEditShowListener implements DialogInterface.OnShowListener {
    final TextEditDialog dialog;

    TextEditShowListener(TextEditDialog parent) {
        this.dialog = parent;

    }

    @Override
    public void onShow(DialogInterface dialogInterface) {

        dialog.findViewById(ViewIds.edit_field).requestFocus();

        ((InputMethodManager)dialog.activity.getSystemService(
                Context.INPUT_METHOD_SERVICE)).showSoftInput(
                dialog.findViewById(ViewIds.edit_field), 0);
    }
}
