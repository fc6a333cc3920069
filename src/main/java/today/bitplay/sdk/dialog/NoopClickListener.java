/*
 * Click listener for OpponentDialog that takes no action when clicked.
 */
package today.bitplay.sdk.dialog;

import android.view.View;

class NoopClickListener implements View.OnClickListener {
    final OpponentDialog dialog;

    NoopClickListener(OpponentDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick (View v) {
    }
}
