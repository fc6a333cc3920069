/*
 * Handles the yes button of TextEditDialog: it reads the edit field once and then shows a mismatch
 * error, calls the callback, or simply dismisses. The mismatch error keeps the dialog open, and
 * when the error closes, ConfirmDismissListener returns focus and the keyboard to the edit field.
 */
package today.bitplay.sdk.dialog;

import android.view.View;
import android.widget.EditText;

import today.bitplay.sdk.ColorRes;
import today.bitplay.sdk.StringResources;
import today.bitplay.sdk.StyleIds;
import today.bitplay.sdk.ViewIds;

class TextEditConfirmListener implements View.OnClickListener {
    final TextEditDialog dialog;

    TextEditConfirmListener(TextEditDialog parent) {
        this.dialog = parent;
    }

    @Override
    public void onClick(View v) {
        String enteredText = ((EditText)dialog.findViewById(ViewIds.edit_field)).
                getText().toString();

        // In password mode the confirmation field must repeat the entered text
        if (dialog.passwordMode &&
            ((EditText)dialog.findViewById(ViewIds.match_field)).
                    getText().toString().compareTo(enteredText) != 0) {

            // For example, "abc" in the edit field and "abd" in the match field compare unequal
            // and land here, and the callback is not called.
            MessageDialog errorDialog = new MessageDialog(
                    dialog.activity,
                    StyleIds.dialog_error,
                    dialog.activity.getResources().getString(StringResources.icon_frown),
                    dialog.activity.getResources().getString(StringResources.err_title_there_is_problem),
                    dialog.activity.getText(StringResources.err_match_field_mismatch).toString());

            errorDialog.setButtonColor(dialog.activity.getResources().getColor(
                    ColorRes.error_round_button));

            errorDialog.setOnDismissListener(new ConfirmDismissListener(this));

            errorDialog.show();
        }
        else if (dialog.callback != null) {
            // Unchanged plain text closes the dialog, anything else goes to the callback
            if (dialog.passwordMode ||
                    enteredText.compareTo(dialog.defaultText) != 0) {

                // Submitting does not dismiss. With defaultText "abc", typing "abd" submits "abd",
                // while leaving "abc" cancels; plain mode needs a non-null defaultText, since
                // compareTo throws on null.
                dialog.callback.onSubmitted(enteredText);
            } else {
                // onCanceled runs before dismiss, while the dialog and its views are still
                // showing.
                dialog.callback.onCanceled();

                dialog.dismiss();
            }
        }
        else {
            // Without a callback the entered text is discarded.
            dialog.dismiss();
        }
    }
}
