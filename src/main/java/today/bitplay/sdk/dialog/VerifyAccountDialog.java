/*
 * Shows the account verification dialog. The constructor builds a dimmed, non-cancelable window,
 * wires the close icon and close button, and registers the dialog with the application along with
 * the auth button's callback. setPhoneNumber and showVerificationError each end the attempt: they
 * redraw the verified or unverified sections from LocationTracker and clear the registration.
 * phoneNumber is also the state CloseButtonClickListener reads to choose between a ticket bonus
 * dialog and a plain dismiss.
 */
package today.bitplay.sdk.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.digits.sdk.android.DigitsAuthButton;

import today.bitplay.sdk.BitPlayApplication;
import today.bitplay.sdk.ColorRes;
import today.bitplay.sdk.DrawableIds;
import today.bitplay.sdk.LayoutIds;
import today.bitplay.sdk.StringResources;
import today.bitplay.sdk.StyleIds;
import today.bitplay.sdk.ViewIds;
import today.bitplay.sdk.util.LocationTracker;

public class VerifyAccountDialog extends Dialog
{
    Activity activity;
    /**
     * Private and never reassigned in this class, so back always dismisses the dialog.
     */
    private Boolean dismissible = true;
    BitPlayApplication application = null;
    /**
     * Null until setPhoneNumber runs; the close button's behavior depends on it.
     */
    String phoneNumber = null;
    private Boolean pending = false;

    public VerifyAccountDialog(Activity activity, String introText)
    {
        super(activity, StyleIds.dialog_light);

        this.activity = activity;
        // The cast requires the app's Application to be a BitPlayApplication, otherwise it throws
        // ClassCastException.
        this.application = (BitPlayApplication)this.activity.getApplication();

        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().getAttributes().windowAnimations = StyleIds.BitPlayAnimations_LeftWindow;
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        lp.dimAmount = 0.5f;
        this.getWindow().setAttributes(lp);
        this.setContentView(LayoutIds.bitplay_dialog_verify_account);
        this.setCanceledOnTouchOutside(false);
        this.setCancelable(false);

        TextView closeTxt = (TextView) findViewById(ViewIds.close_icon);
        closeTxt.setTypeface(LocationTracker.getInstance().getTypeface());
        closeTxt.setOnClickListener(new CloseIconClickListener(this));

        View closeBtn = findViewById(ViewIds.close_button);
        closeBtn.setOnClickListener(new CloseButtonClickListener(this));

        // A null intro hides the intro view; otherwise the given text replaces its content.
        if(introText == null)
        {
            findViewById(ViewIds.intro_text).setVisibility(View.GONE);
        }
        else
        {
            TextView text = (TextView) findViewById(ViewIds.intro_text);
            text.setText(introText);
        }

        // The registration is cleared with (null, null) by both setPhoneNumber and
        // showVerificationError.
        application.setVerifyAccountDialog(activity, this);

        DigitsAuthButton digitsButton = (DigitsAuthButton) findViewById(ViewIds.auth_button);
        // The auth callback comes from the application, not from this dialog.
        digitsButton.setCallback(application.getmAuthCallback());
        digitsButton.setAuthTheme(StyleIds.CustomDigitsTheme);
        digitsButton.setBackgroundResource(DrawableIds.bg_twitter_auth_btn);

        // Every dismissal, whether from the close icon, close button or back key, goes through
        // VerifyDismissListener.
        this.setOnDismissListener(new VerifyDismissListener(this));
    }

    @Override
    public void onBackPressed()
    {
        if(dismissible) {
            dismiss();
        }
    }

    public void setHeader(String header)
    {
        TextView headerTxt = (TextView) findViewById(ViewIds.verify_account_header);
        headerTxt.setText(header);
    }

    public void setPhoneNumber(String phoneNumber)
    {
        this.phoneNumber = phoneNumber;
        // Which section is shown depends on LocationTracker.isVerified(), not on phoneNumber, so
        // the tracker has to reflect verification already for the verified section to appear.
        updateVerifiedState();
        application.setVerifyAccountDialog(null, null);
    }

    public void showVerificationError(String errorType, String message)
    {
        updateVerifiedState();
        application.setVerifyAccountDialog(null, null);

        String msg = message;

        // errorType is dereferenced and must be non-null. A duplicate number puts message into the
        // template as it is; any other type with a null message falls back to the generic error
        // text.
        if(errorType.compareTo("DUPLICATE_PHONE_NUMBER") == 0)
        {
            msg = String.format(activity.getResources().getString(StringResources.verified_duplicate_phone_number), msg);
        }
        else if(msg == null)
        {
            msg = activity.getResources().getString(StringResources.unexpected_error);
        }

        MessageDialog dialog = new MessageDialog(activity, StyleIds.dialog_error,
                activity.getResources().getString(StringResources.icon_frown),
                activity.getResources().getString(StringResources.dlg_title_verify_account_error),
                msg);
        dialog.setButtonColor(activity.getResources().getColor(ColorRes.error_round_button));
        // Both this dialog and the error dialog are passed to the button action.
        dialog.setButtonListener(new VerifyAccountAction(this, dialog));
        dialog.show();
    }

    /**
     * Shows either the verify and title sections or the verified section, according to
     * isVerified(); with no tracker, all three keep their current visibility.
     */
    private void updateVerifiedState()
    {
        LocationTracker tracker = LocationTracker.getInstance();

        if(tracker != null) {
            if (tracker.isVerified()) {
                findViewById(ViewIds.verify_container).setVisibility(View.GONE);
                findViewById(ViewIds.title_container).setVisibility(View.GONE);
                findViewById(ViewIds.verified_container).setVisibility(View.VISIBLE);
            } else {
                findViewById(ViewIds.verify_container).setVisibility(View.VISIBLE);
                findViewById(ViewIds.title_container).setVisibility(View.VISIBLE);
                findViewById(ViewIds.verified_container).setVisibility(View.GONE);
            }
        }
    }
}
