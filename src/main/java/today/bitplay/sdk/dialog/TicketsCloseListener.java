/*
 * Close button of TicketsDialog; it dismisses directly, without checking the dismissable flag that
 * onBackPressed consults.
 */
package today.bitplay.sdk.dialog;

import android.view.View;

class TicketsCloseListener implements View.OnClickListener {
    final TicketsDialog dialog;

    TicketsCloseListener(TicketsDialog parent) {
        this.dialog = parent;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
