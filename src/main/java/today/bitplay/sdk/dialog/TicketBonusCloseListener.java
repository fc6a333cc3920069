/*
 * Close button of TicketBonusDialog; it dismisses directly, and setControlsEnabled(false) disables
 * the button while an award request is pending.
 */
package today.bitplay.sdk.dialog;

import android.view.View;

class TicketBonusCloseListener implements View.OnClickListener {
    final TicketBonusDialog dialog;

    TicketBonusCloseListener(TicketBonusDialog parent) {
        this.dialog = parent;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
