/*
 * Modal dialog that asks for a username or email and sends a password reset request. The
 * constructor styles the window, wires the cancel and reset buttons and focuses the input when
 * shown. submitResetRequest locks the controls, rejects empty input locally with an error message,
 * and otherwise sends the value to ServerApi.resetPassword with a ResetPasswordCallback that
 * unlocks the controls again. dismissable mirrors the lock, so the back override ignores the key
 * while a request is pending.
 */
package today.bitplay.sdk.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import java.util.HashMap;

import today.bitplay.sdk.ColorRes;
import today.bitplay.sdk.LayoutIds;
import today.bitplay.sdk.StringResources;
import today.bitplay.sdk.StyleIds;
import today.bitplay.sdk.ViewIds;
import today.bitplay.sdk.api.ServerApi;

public class ResetPasswordDialog extends Dialog {

    Activity activity;
    /**
     * Changed only by setControlsEnabled, so it always matches the enabled state of the controls.
     */
    private Boolean dismissable = true;


    public ResetPasswordDialog(Activity activity) {
        super(activity, StyleIds.dialog_light);
        this.activity = activity;

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().getAttributes().windowAnimations = StyleIds.BitPlayAnimations_LeftWindow;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.dimAmount = 0.5f;
        getWindow().setAttributes(params);

        setContentView(LayoutIds.bitplay_dialog_reset_password);
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        findViewById(ViewIds.cancel_button).setOnClickListener(new ResetCancelClickListener(this));
        findViewById(ViewIds.reset_password_button).setOnClickListener(new ResetPasswordClickListener(this));

        // Focus is requested only once the dialog is showing, through ResetDialogFocusListener.
        setOnShowListener(new ResetDialogFocusListener(this));
    }


    @Override
    public void onBackPressed() {
        // The key is passed to the default handling only while the controls are enabled.
        if(dismissable)
            super.onBackPressed();
    }


    @SuppressWarnings("ConstantConditions")
    final void submitResetRequest() {
        // Locks before validating; the empty-input branch unlocks again at once.
        setControlsEnabled(false);

        EditText field = findViewById(ViewIds.username_or_email);
        String usernameOrEmail = field.getText().toString();
        // Only the empty string is rejected here; input such as a single space passes and is sent
        // unchanged.
        if(usernameOrEmail.length() == 0) {
            setControlsEnabled(true);
            String errorMessage = activity.getResources().getString(StringResources.err_zero_length_username_or_email);
            MessageDialog mDialog = new MessageDialog(
                    activity,
                    StyleIds.dialog_error,
                    activity.getResources().getString(StringResources.icon_frown),
                    activity.getResources().getString(StringResources.err_title_reset_password),
                    errorMessage
            );
            mDialog.setButtonColor(activity.getResources().getColor(ColorRes.error_round_button));
            // When the error message shows, focus goes back to the empty field.
            mDialog.setOnShowListener(new ResetErrorDialogFocusListener(this));
            mDialog.show();
            // Returns without calling the server, leaving the reset dialog open and unlocked.
            return;
        }

        HashMap<String, String> params = new HashMap<>();
        params.put("username_or_email", usernameOrEmail);
        // Each of the callback's success, error and cancel paths unlocks this dialog again.
        ServerApi.resetPassword(params, new ResetPasswordCallback(this, activity));
    }


    @SuppressWarnings("ConstantConditions")
    final void setControlsEnabled(Boolean enabled) {
        dismissable = enabled;

        // The blocker is shown while locked and GONE when unlocked; the input field and both
        // buttons follow the same flag.
        if(enabled) {
            findViewById(ViewIds.ui_blocker).setVisibility(View.GONE);
        } else {
            findViewById(ViewIds.ui_blocker).setVisibility(View.VISIBLE);
        }
        findViewById(ViewIds.username_or_email).setEnabled(enabled);
        findViewById(ViewIds.reset_password_button).setEnabled(enabled);
        findViewById(ViewIds.cancel_button).setEnabled(enabled);
    }
}
