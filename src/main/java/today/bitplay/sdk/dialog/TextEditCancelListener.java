/*
 * Handles the no button: with a callback set it only calls onCanceled and leaves the dialog open
 * for the callback to close; without one it dismisses the dialog.
 */
package today.bitplay.sdk.dialog;

import android.view.View;

class TextEditCancelListener implements View.OnClickListener {
    final TextEditDialog dialog;

    TextEditCancelListener(TextEditDialog parent) {
        this.dialog = parent;
    }

    @Override
    public void onClick(View v) {
        if (dialog.callback != null) {
            dialog.callback.onCanceled();
        }
        else {
            dialog.dismiss();
        }
    }
}
