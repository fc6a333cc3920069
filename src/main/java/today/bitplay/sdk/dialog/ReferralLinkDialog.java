/*
 * Referral program dialog showing a description, the user's referral link, the rules and share
 * buttons. The constructor builds the window, disables every control behind a blocker and
 * immediately requests the referral program. ReferralLinkRequestCallback then fills in the text,
 * stores the share strings in the package-visible fields and re-enables the controls. The Twitter
 * and Facebook listeners read those fields when tapped.
 */
package today.bitplay.sdk.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import today.bitplay.sdk.LayoutIds;
import today.bitplay.sdk.StyleIds;
import today.bitplay.sdk.ViewIds;
import today.bitplay.sdk.api.ApiResponse;
import today.bitplay.sdk.api.ServerApi;
import today.bitplay.sdk.util.AppConfig;
import today.bitplay.sdk.util.LocationTracker;

public class ReferralLinkDialog extends Dialog {
    public ReferralLinkDialog(Activity activity) {
        super(activity, StyleIds.dialog_light);
        enabled = true;
        tweetBody = null;
        facebookBody = null;
        referralLink = null;
        facebookName = null;
        facebookCaption = null;
        this.activity = null;
        shareHelper = null;
        this.activity = activity;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.windowAnimations = StyleIds.BitPlayAnimations_LeftWindow;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        attributes = getWindow().getAttributes();
        attributes.dimAmount = 0.5F;
        getWindow().setAttributes(attributes);
        setContentView(LayoutIds.bitplay_dialog_referral_link);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        // Orientation is read once here and passed to the show listener, so a rotation after
        // construction does not change how the window is sized.
        int orientation = activity.getResources().getConfiguration().orientation;
        TextView closeButton = findViewById(ViewIds.close_button);
        closeButton.setTypeface(LocationTracker.getInstance().getTypeface());
        setOnShowListener(new ReferralShowListener(this, orientation));
        // Controls stay off until the request callback finishes, so nothing can be shared or
        // copied before the link has arrived.
        setButtonsEnabled(false);
        ApiResponse callback = new ReferralLinkRequestCallback(this, activity, activity);
        ServerApi.getReferralProgram(callback);
        View button = findViewById(ViewIds.close_button);
        button.setOnClickListener(new CloseButtonListener(this));
        button = findViewById(ViewIds.twitter_button);
        button.setOnClickListener(new TwitterShareClickListener(this));
        button = findViewById(ViewIds.facebook_button);
        button.setOnClickListener(new FacebookShareClickListener(this));
    }

    @Override
    public void onBackPressed() {
        // While the controls are disabled, back is ignored. Together with setCancelable(false),
        // this means the dialog cannot close until loading finishes or the error dialog dismisses
        // it.
        if (enabled) {
            this.dismiss();
        }

    }

    /**
     * Toggles the close, copy, Twitter and Facebook buttons together and stores the state in
     * enabled, which onBackPressed checks.
     */
    final void setButtonsEnabled(Boolean enable) {
        enabled = enable;
        View button = this.findViewById(ViewIds.close_button);
        button.setEnabled(enable);
        button = this.findViewById(ViewIds.copy_button);
        button.setEnabled(enable);
        button = this.findViewById(ViewIds.twitter_button);
        button.setEnabled(enable);
        button = this.findViewById(ViewIds.facebook_button);
        button.setEnabled(enable);
        // The blocker covers the dialog only while the controls are off.
        if (enable) {
            this.findViewById(ViewIds.ui_blocker).setVisibility(View.GONE);
        } else {
            this.findViewById(ViewIds.ui_blocker).setVisibility(View.VISIBLE);
        }

    }

    private Boolean enabled;

    String tweetBody;

    String facebookBody;

    String referralLink;

    String facebookName;

    String facebookCaption;

    Activity activity;
    AppConfig shareHelper;
}
