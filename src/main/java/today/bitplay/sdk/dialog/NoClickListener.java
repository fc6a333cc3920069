/*
 * Click handler that records NO on the confirm dialog and closes it.
 */
package today.bitplay.sdk.dialog;

import android.view.View;

class NoClickListener implements View.OnClickListener {
    final ConfirmDialog dialog;

    NoClickListener(ConfirmDialog parent) {
        this.dialog = parent;
    }

    @Override
    public void onClick(View v) {
        // The choice is set before dismiss, so it is already in place when the dismissal runs.
        dialog.choice = DialogChoice.NO;
        dialog.dismiss();
    }
}
