/*
 * Shares the referral link on Facebook using the name, caption and body stored on the referral
 * dialog. The AppConfig helper is created on the first tap and cached on the dialog, so later taps
 * reuse the same instance.
 */
package today.bitplay.sdk.dialog;

import android.view.View;

import today.bitplay.sdk.util.AppConfig;

class FacebookShareClickListener implements View.OnClickListener {
    FacebookShareClickListener(ReferralLinkDialog referralDialog) {
        dialog = referralDialog;
    }

    @Override
    public void onClick(View view) {
        if (dialog.shareHelper == null) {
            dialog.shareHelper = new AppConfig(dialog.activity);
        }

        dialog.shareHelper.shareOnFacebook(dialog.facebookName, dialog.facebookCaption, dialog.facebookBody, dialog.referralLink);
    }

    final ReferralLinkDialog dialog;
}
