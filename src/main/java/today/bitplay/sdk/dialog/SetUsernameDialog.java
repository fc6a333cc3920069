/*
 * Modal dialog for choosing a username, prefilled with a given default. Submitting compares the
 * entered name with the one LocationTracker holds. An unchanged name just closes the dialog; any
 * other name locks the controls and is sent to ServerApi.setUsername with a SetUsernameCallback
 * that unlocks them again. dismissable mirrors that lock for the back override.
 */
package today.bitplay.sdk.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import java.util.HashMap;

import today.bitplay.sdk.LayoutIds;
import today.bitplay.sdk.StyleIds;
import today.bitplay.sdk.ViewIds;
import today.bitplay.sdk.api.ServerApi;
import today.bitplay.sdk.util.LocationTracker;

public class SetUsernameDialog extends Dialog {

    Activity activity;
    /**
     * Set only by setControlsEnabled, so the back key is ignored while a request is pending.
     */
    private Boolean dismissable = true;

    public SetUsernameDialog(Activity activity, String defaultName) {
        super(activity, StyleIds.dialog_light);
        this.activity = activity;

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().getAttributes().windowAnimations = StyleIds.BitPlayAnimations_LeftWindow;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.dimAmount = 0.5f;
        getWindow().setAttributes(params);

        setContentView(LayoutIds.bitplay_dialog_set_username);
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        EditText usernameField = findViewById(ViewIds.username);
        // Prefills the field with the default name; the click listener later reads whatever text
        // the field holds.
        usernameField.setText(defaultName);
        findViewById(ViewIds.set_username_button).setOnClickListener(new SetUsernameClickListener(this));

        setOnShowListener(new SetUsernameFocusListener(this));
    }

    public void onBackPressed() {
        if(dismissable)
            super.onBackPressed();
    }


    @SuppressWarnings("ConstantConditions")
    void submitUsername(String username) {
        LocationTracker tracker = LocationTracker.getInstance();
        // compareTo returning 0 means an exact, case-sensitive match, so "Alice" against a stored
        // "alice" still goes to the server.
        if(tracker.getUsername().compareTo(username) == 0) {
            this.dismiss();
            return;
        }

        HashMap<String, String> params = new HashMap<>();
        params.put("username", username);

        // Locked right before the request, so the button cannot send a second one while waiting.
        setControlsEnabled(false);
        ServerApi.setUsername(params, new SetUsernameCallback(this, activity));
    }


    @SuppressWarnings("ConstantConditions")
    void setControlsEnabled(Boolean enabled) {
        dismissable = enabled;
        // Only the blocker and the set button change here; the username field itself is left
        // enabled.
        if(enabled) {
            findViewById(ViewIds.ui_blocker).setVisibility(View.GONE);
        } else {
            findViewById(ViewIds.ui_blocker).setVisibility(View.VISIBLE);
        }

        findViewById(ViewIds.set_username_button).setEnabled(enabled);
    }
}
