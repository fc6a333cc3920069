/*
 * On click, shows a ReferralLinkDialog over the tickets dialog, which stays open; no dismiss
 * listener is attached.
 */
package today.bitplay.sdk.dialog;

import android.view.View;

class FreeBitcoinListener implements View.OnClickListener {
    final TicketsDialog dialog;

    FreeBitcoinListener(TicketsDialog parent) {
        this.dialog = parent;
    }

    @Override
    public void onClick(View v) {
        ReferralLinkDialog referralDialog = new ReferralLinkDialog(
                dialog.activity);

        referralDialog.show();
    }
}
