/*
 * Receives the result of the Facebook login started by FacebookLoginListener and decides what the
 * auth dialog does next. Every outcome first unblocks the auth dialog's controls. On success, the
 * user object from LocationTracker chooses the next screen: a first-time Facebook user goes to
 * SetUsernameDialog and is counted as a registration, and anyone else goes straight to
 * MainMenuDialog. Failures show an error message.
 */
package today.bitplay.sdk.dialog;

import com.parse.ParseAnalytics;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import today.bitplay.sdk.ColorRes;
import today.bitplay.sdk.StringResources;
import today.bitplay.sdk.StyleIds;
import today.bitplay.sdk.util.AppConfig;
import today.bitplay.sdk.util.LocationTracker;

/**
 * Handles the Facebook login result: first-time users choose a username, others go to the main menu.
 *
 */
class FacebookLoginCallback extends today.bitplay.sdk.util.FacebookLoginCallback {

    /**
     * This listener's owner is the auth dialog, which is why the code below reaches it through
     * owner.owner.
     */
    final FacebookLoginListener owner;

    FacebookLoginCallback(FacebookLoginListener owner, AppConfig config) {

        super(config);

        this.owner = owner;
    }

    @Override
    public void onSuccess(JSONObject json) {

        this.owner.owner.setControlsEnabled(true);
        JSONObject user = LocationTracker.getInstance().getUserObject();

        try {
            // The match is case-sensitive, so only the exact string "true" counts; a missing key
            // throws and ends in the catch block.
            if (user.getString("first_time_facebook").compareTo("true") == 0) {
                this.owner.owner.dismiss();
                SetUsernameDialog dialog = new SetUsernameDialog(this.owner.owner.activity, LocationTracker.getInstance().getUsername());
                // WelcomeDialogDismissListener opens the main menu once the username dialog
                // closes, so both branches end at MainMenuDialog.
                dialog.setOnDismissListener(new WelcomeDialogDismissListener(this));
                dialog.show();

                Map<String, String> params = new HashMap<String, String>();
                params.put("type", "facebook");
                // The registration event is sent only on the first-time branch, with the type
                // "facebook".
                ParseAnalytics.trackEventInBackground("registration", params);
            } else {
                new MainMenuDialog(this.owner.owner.activity, this.owner.owner.logoResId).show();
                this.owner.owner.dismiss();
            }
        } catch (JSONException e) {

            // No button listener is attached here; the auth dialog was already unblocked at the
            // top of the method.
            String message = this.owner.owner.activity.getResources().getString(StringResources.unexpected_error);
            MessageDialog dialog = new MessageDialog(this.owner.owner.activity, StyleIds.dialog_error, this.owner.owner.activity.getResources().getString(StringResources.icon_frown), this.owner.owner.activity.getResources().getString(StringResources.err_title_facebook_login_error), message);
            dialog.setButtonColor(this.owner.owner.activity.getResources().getColor(ColorRes.error_round_button));
            dialog.show();
        }
    }

    @Override
    public void onLoggedOut() {

        this.owner.owner.setControlsEnabled(true);
    }

    @Override
    public void onError(String status, String message, Object object) {

        this.owner.owner.setControlsEnabled(true);

        // A null message falls back to the generic unexpected-error text.
        if (message == null)
            message = this.owner.owner.activity.getResources().getString(StringResources.unexpected_error);

        MessageDialog dialog = new MessageDialog(this.owner.owner.activity, StyleIds.dialog_error, this.owner.owner.activity.getResources().getString(StringResources.icon_frown), this.owner.owner.activity.getResources().getString(StringResources.err_title_facebook_login_error), message);
        dialog.setButtonColor(this.owner.owner.activity.getResources().getColor(ColorRes.error_round_button));
        dialog.show();
    }
}
