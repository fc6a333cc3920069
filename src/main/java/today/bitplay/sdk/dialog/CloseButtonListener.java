/*
 * Click handler that dismisses the referral link dialog it was built with; that dialog attaches it
 * to its close button.
 */
package today.bitplay.sdk.dialog;

import android.view.View;

class CloseButtonListener implements View.OnClickListener {
    CloseButtonListener(ReferralLinkDialog referralDialog) {
        dialog = referralDialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }

    final ReferralLinkDialog dialog;
}
