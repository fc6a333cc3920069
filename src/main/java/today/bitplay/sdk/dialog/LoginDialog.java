/*
 * Non-cancelable login dialog drawn over the activity with a dimmed background. The cancel button
 * and the back key both lead to openNextDialog, which shows an AuthDialog and dismisses this one.
 * The login button goes to LoginClickListener. setFormEnabled switches the inputs, both buttons,
 * an overlay blocker and the back key together, so while a request is running the user can neither
 * edit, resubmit nor leave.
 */
package today.bitplay.sdk.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import today.bitplay.sdk.LayoutIds;
import today.bitplay.sdk.StyleIds;
import today.bitplay.sdk.ViewIds;

public class LoginDialog extends Dialog {
    Activity activity;
    int logoResId;
    /**
     * Gates onBackPressed and is changed only by setFormEnabled.
     */
    private Boolean backEnabled = true;

    public LoginDialog(Activity a, int logoResId) {
        super(a, StyleIds.dialog_light);

        activity = a;
        this.logoResId = logoResId;

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().getAttributes().windowAnimations = StyleIds.BitPlayAnimations_LeftWindow;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.dimAmount=0.5f;
        getWindow().setAttributes(lp);
        setContentView(LayoutIds.bitplay_dialog_login );
        setCanceledOnTouchOutside(false);
        // Outside touches and the system cancel are off, so the dialog closes only through
        // openNextDialog or a successful login.
        setCancelable(false);

        findViewById(ViewIds.cancel_button).setOnClickListener(new CancelClickListener2(this));
        findViewById(ViewIds.login_button).setOnClickListener(new LoginClickListener(this));
    }

    @Override
    public void onBackPressed() {
        if ( backEnabled )
            openNextDialog();
    }

    /**
     * The AuthDialog is shown before this dialog is dismissed, and it reuses the same activity and
     * logo.
     */
    final void openNextDialog() {
        AuthDialog dlg = new AuthDialog(activity, logoResId);
        dlg.show();

        dismiss();
    }

    /**
     * Convenience method to enable or disable the form elements.
     * @param enabled Whether or not the form should be enabled.
     */
    final void setFormEnabled(Boolean enabled) {
        backEnabled = enabled;

        // The ui_blocker view is visible while the form is disabled and removed from the layout
        // while it is enabled.
        if ( enabled )
            findViewById(ViewIds.ui_blocker).setVisibility(View.GONE);
        else
            findViewById(ViewIds.ui_blocker).setVisibility(View.VISIBLE);

        findViewById(ViewIds.username).setEnabled(enabled);
        findViewById(ViewIds.password).setEnabled(enabled);
        findViewById(ViewIds.login_button).setEnabled(enabled);
        findViewById(ViewIds.cancel_button).setEnabled(enabled);
    }
}
