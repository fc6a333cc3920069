package today.bitplay.sdk.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import today.bitplay.sdk.LayoutIds;
import today.bitplay.sdk.StringResources;
import today.bitplay.sdk.StyleIds;
import today.bitplay.sdk.ViewIds;

/**
 * Welcome-award notice, shown by the main menu when the tournament list reply carries
 * welcome_award_name. The award is claimed by verifying the account (verify_button); cancel_button
 * only closes the notice.
 */
public class TimeFormatter extends Dialog {
    Activity activity;

    public TimeFormatter(Activity activity, String awardName, String awardValue) {
        super(activity, StyleIds.dialog_light);

        this.activity = activity;

        // Must come before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().getAttributes().windowAnimations = StyleIds.BitPlayAnimations_LeftWindow;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.dimAmount = 0.5f;
        getWindow().setAttributes(lp);
        setContentView(LayoutIds.bitplay_dialog_award_notification);
        setCanceledOnTouchOutside(false);

        ((TextView) findViewById(ViewIds.award_name)).setText(awardName);
        ((TextView) findViewById(ViewIds.award_value)).setText(
                String.format(activity.getResources().getString(StringResources.award_value), awardValue));

        findViewById(ViewIds.verify_button).setOnClickListener(new AwardVerifyClickListener(this));
        findViewById(ViewIds.cancel_button).setOnClickListener(new AwardCancelClickListener(this));
    }
}
