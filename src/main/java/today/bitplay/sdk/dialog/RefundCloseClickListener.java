/*
 * Close button handler that dismisses the refund tickets dialog; the button is disabled while a
 * request is pending.
 */
package today.bitplay.sdk.dialog;

import android.view.View;

class RefundCloseClickListener implements View.OnClickListener {

    final RefundTicketsDialog dialog;

    RefundCloseClickListener(RefundTicketsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
