/*
 * Fills the referral link dialog from the referral program response. On success it sets the
 * description (rendered from HTML), the link, the share strings the dialog keeps, one rule view
 * for each rule entry and the copy button's listener. It then re-enables the dialog's controls. On
 * an API error it shows an error dialog whose confirm dismisses the referral dialog.
 */
package today.bitplay.sdk.dialog;

import android.app.Activity;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.splunk.mint.Mint;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import today.bitplay.sdk.ColorRes;
import today.bitplay.sdk.StringResources;
import today.bitplay.sdk.StyleIds;
import today.bitplay.sdk.ViewIds;
import today.bitplay.sdk.api.ApiResponse;
import today.bitplay.sdk.util.AppUtils;
import today.bitplay.sdk.view.ReferralRuleView;

class ReferralLinkRequestCallback extends ApiResponse {
    ReferralLinkRequestCallback(ReferralLinkDialog referralDialog, Activity activity, Activity ownerActivity) {
        super(activity);
        dialog = referralDialog;
        this.ownerActivity = ownerActivity;
    }

    @Override
    public void onApiError(String code, String message, Object details) {
        if (message == null) {
            message = ownerActivity.getResources().getString(StringResources.unexpected_error);
        }

        MessageDialog errorDialog = new MessageDialog(ownerActivity, StyleIds.dialog_error, ownerActivity.getResources().getString(StringResources.icon_frown), ownerActivity.getResources().getString(StringResources.err_title_referral_link), message);
        errorDialog.setButtonColor(ownerActivity.getResources().getColor(ColorRes.error_round_button));
        DialogButtonListener listener = new ReferralErrorCallback(this, errorDialog);
        errorDialog.setButtonListener(listener);
        errorDialog.show();
    }

    @Override
    public void onSuccess(JSONObject response) {
        try {
            String description = response.getString("program_description");
            TextView textView = dialog.findViewById(ViewIds.program_description);
            textView.setText(Html.fromHtml(description));
            String link = response.getString("referral_link");
            textView = dialog.findViewById(ViewIds.referral_link);
            textView.setText(link);
            dialog.referralLink = response.getString("referral_link");
            dialog.tweetBody = response.getString("referral_program_tweet_body");
            dialog.facebookBody = response.getString("referral_program_fb_post_body");
            dialog.facebookName = response.getString("referral_program_fb_name");
            dialog.facebookCaption = response.getString("referral_program_fb_caption");
            LinearLayout rulesContainer = dialog.findViewById(ViewIds.rules_container);
            // program_rule is read through AppUtils.getJsonArrayOrObject, and each entry becomes
            // its own ReferralRuleView in order.
            JSONArray rules = AppUtils.getJsonArrayOrObject(response, "program_rule");

            for(int i = 0; i < rules.length(); ++i) {
                String rule = rules.getString(i);
                rulesContainer.addView(new ReferralRuleView(ownerActivity, rule));
            }

            // The copy listener is attached only here, carrying the link from this response.
            View copyButton = dialog.findViewById(ViewIds.copy_button);
            copyButton.setOnClickListener(new CopyLinkClickListener(this, link));
        } catch (JSONException e) {
            Mint.logException(e);
        }

        // This call sits outside the try, so a successful reply always unlocks the dialog, even if
        // its fields could not all be read.
        dialog.setButtonsEnabled(true);
    }

    final ReferralLinkDialog dialog;
    /**
     * Activity used for resources, rule views and the clipboard listener.
     */
    final Activity ownerActivity;
}
