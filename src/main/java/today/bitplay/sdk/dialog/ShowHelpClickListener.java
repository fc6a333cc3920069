/*
 * Opens a ReferralLinkDialog over OpponentDialog's activity when clicked, leaving OpponentDialog
 * open.
 */
package today.bitplay.sdk.dialog;

import android.view.View;

class ShowHelpClickListener implements View.OnClickListener {
    final OpponentDialog dialog;

    ShowHelpClickListener(OpponentDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick (View v) {
        (new ReferralLinkDialog(dialog.activity)).show();
    }
}
