/*
 * Builds the login and account dialog: an untitled, dimmed, non-cancelable window that shows the
 * caller's logo resource. Its terms link, forgot-password link and create, login and Facebook
 * buttons each get a listener that holds this dialog. setControlsEnabled switches the dismissable
 * flag, the ui_blocker overlay and the three buttons together, and same-package code can call it.
 */
package today.bitplay.sdk.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import today.bitplay.sdk.LayoutIds;
import today.bitplay.sdk.StyleIds;
import today.bitplay.sdk.ViewIds;
import today.bitplay.sdk.util.AppConfig;

public class AuthDialog extends Dialog {
    Activity activity;

    int logoResId;

    AppConfig session = null;

    /**
     * Starts true, so back closes the dialog until setControlsEnabled(false) is called.
     */
    private Boolean dismissable = true;

    /**
     * In this class only onBackPressed sets it, just before dismiss, so a dismiss listener that
     * reads it sees true after a back-key close; nothing here resets it.
     */
    Boolean cancelRequested = false;

    public AuthDialog(Activity activity, int logoResId) {
        super(activity, StyleIds.dialog_light);

        this.activity = activity;

        this.logoResId = logoResId;

        // Must run before setContentView, because Android throws if a window feature is requested
        // after content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        getWindow().getAttributes().windowAnimations = StyleIds.BitPlayAnimations_LeftWindow;

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        WindowManager.LayoutParams params = getWindow().getAttributes();

        params.dimAmount = 0.5f;

        getWindow().setAttributes(params);

        setContentView(LayoutIds.bitplay_dialog_auth);

        setCanceledOnTouchOutside(false);

        // With cancelling off, back and outside touches never cancel the dialog; onBackPressed
        // below replaces the default handling and calls dismiss rather than cancel.
        setCancelable(false);

        ImageView imageView = (ImageView) findViewById(ViewIds.imgLogo);

        imageView.setImageResource(logoResId);

        findViewById(ViewIds.terms_link).setOnClickListener(
                new OpenTermsListener(this));

        findViewById(ViewIds.forgot_password_link).setOnClickListener(
                new HelpDialogListener(this));

        findViewById(ViewIds.create_button).setOnClickListener(
                new AccountDialogListener(this));

        findViewById(ViewIds.login_button).setOnClickListener(
                new BitcoinDialogListener(this));

        findViewById(ViewIds.facebook_button).setOnClickListener(
                new FacebookLoginListener(this));

        this.setOnDismissListener(new MainDialogDismissListener(this));
    }

    @Override
    public void onBackPressed() {
        // Closing goes through dismiss, so the dismiss listener set in the constructor runs as
        // well.
        if (dismissable) {
            cancelRequested = true;

            this.dismiss();
        }
    }

    /**
     * A null argument is stored and then throws NullPointerException when the if unboxes it; the
     * terms and forgot-password links are never disabled here.
     */
    final void setControlsEnabled(Boolean enabled) {
        dismissable = enabled;

        if (enabled) {
            findViewById(ViewIds.ui_blocker).setVisibility(View.GONE);
        } else {
            findViewById(ViewIds.ui_blocker).setVisibility(View.VISIBLE);
        }

        findViewById(ViewIds.create_button).setEnabled(enabled);

        findViewById(ViewIds.login_button).setEnabled(enabled);

        findViewById(ViewIds.facebook_button).setEnabled(enabled);
    }
}
