package today.bitplay.sdk.dialog;

import android.view.View;

class TwitterShareClickListener implements View.OnClickListener {
    TwitterShareClickListener(ReferralLinkDialog referralDialog) {
        dialog = referralDialog;
    }

    @Override
    public void onClick(View view) {
        com.twitter.sdk.android.a.b_2 composer = new com.twitter.sdk.android.a.b_2(dialog.activity);
        // The tweet text is the tweet body, a space, then the referral link.
        composer.a(dialog.tweetBody + " " + dialog.referralLink).d();
    }

    final ReferralLinkDialog dialog;
}
