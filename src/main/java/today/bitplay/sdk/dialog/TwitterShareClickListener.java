/*
 * Opens the tweet composer prefilled with the dialog's tweet body, a space and the referral link.
 * For example, the body "Join me" and link L give "Join me L".
 */
package today.bitplay.sdk.dialog;

import android.view.View;

import com.twitter.sdk.android.tweetcomposer.TweetComposer;

class TwitterShareClickListener implements View.OnClickListener {
    TwitterShareClickListener(ReferralLinkDialog referralDialog) {
        dialog = referralDialog;
    }

    @Override
    public void onClick(View view) {
        new TweetComposer.Builder(dialog.activity).text(dialog.tweetBody + " " + dialog.referralLink).show();
    }

    final ReferralLinkDialog dialog;
}
