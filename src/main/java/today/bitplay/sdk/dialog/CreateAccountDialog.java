/*
 * Shows the account-registration form as a dimmed, non-cancellable dialog and wires its buttons to
 * the helper listeners. RegisterClickListener validates input and calls setFormEnabled(false)
 * while the request runs. RegisterCallback turns the form back on or moves on to the main menu.
 * CancelClickListener and the back key both return to login through openLogin. The cancellable
 * flag ties the back key to the form's enabled state.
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

/**
 * The dialog used for creating an account.
 */
@SuppressWarnings({"unused"})
public class CreateAccountDialog extends Dialog {
    // Package-private, together with logoResId, so the listeners and callback can build the next
    // dialogs from the same activity and logo.
    Activity activity;
    int logoResId;
    private Boolean cancellable = true;

    public CreateAccountDialog(final Activity context, int logoResId) {
        super(context, StyleIds.dialog_light);
        this.activity = context;
        this.logoResId = logoResId;

        requestWindowFeature(Window.FEATURE_NO_TITLE);

        getWindow().getAttributes().windowAnimations = StyleIds.BitPlayAnimations_LeftWindow;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.dimAmount = 0.5F;
        getWindow().setAttributes(lp);

        setContentView(LayoutIds.bitplay_dialog_create_account);

        setCanceledOnTouchOutside(false);
        setCancelable(false);

        // Landscape sizing is applied when the dialog appears, not in the constructor.
        setOnShowListener(new WindowSizeListener(this));

        View cancelButton = findViewById(ViewIds.cancel_button);
        cancelButton.setOnClickListener(new CancelClickListener(this));

        View registerButton = findViewById(ViewIds.register_button);
        registerButton.setOnClickListener(new RegisterClickListener(this));
    }

    @Override
    public void onBackPressed() {
        // Ignored while a registration request is in progress, because setFormEnabled(false)
        // clears this flag.
        if (cancellable)
            openLogin();
    }

    // Shows the login dialog before dismissing this one, so one of the two is always on screen.
    final void openLogin() {
        AuthDialog authDialog = new AuthDialog(activity, logoResId);
        authDialog.show();
        dismiss();
    }


    final void setFormEnabled(Boolean enabled) {
        cancellable = enabled; // Once the appropriate widgets are disabled, the dialog is no-longer cancellable.
        // The ui_blocker overlay becomes visible while the form is disabled, in addition to the
        // individual controls below being turned off.
        if (enabled)
            findViewById(ViewIds.ui_blocker).setVisibility(View.GONE);
        else
            findViewById(ViewIds.ui_blocker).setVisibility(View.VISIBLE);
        findViewById(ViewIds.username).setEnabled(enabled);
        findViewById(ViewIds.email_address).setEnabled(enabled);
        findViewById(ViewIds.password).setEnabled(enabled);
        findViewById(ViewIds.retype_password).setEnabled(enabled);
        findViewById(ViewIds.register_button).setEnabled(enabled);
        findViewById(ViewIds.cancel_button).setEnabled(enabled);
    }
}
