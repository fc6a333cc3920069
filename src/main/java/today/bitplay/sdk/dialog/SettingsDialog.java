/*
 * Builds the account settings dialog over an activity and serves as the hub for every action in
 * it. The constructor styles the window, fills the rows from LocationTracker and the stored
 * preferences, hides rows that don't apply and binds one listener per control. Listeners and API
 * callbacks in this package call its package-private members to block or unblock the UI, update
 * toggle icons and send server requests. When a child dialog or request starts,
 * setInteractionEnabled(false) is called, and the matching callback or dismiss listener later
 * calls it with true.
 */
package today.bitplay.sdk.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.splunk.mint.Mint;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import today.bitplay.sdk.DrawableIds;
import today.bitplay.sdk.LayoutIds;
import today.bitplay.sdk.Manager;
import today.bitplay.sdk.StringResources;
import today.bitplay.sdk.StyleIds;
import today.bitplay.sdk.ViewIds;
import today.bitplay.sdk.api.ServerApi;
import today.bitplay.sdk.util.AppUtils;
import today.bitplay.sdk.util.LocationTracker;
import today.bitplay.sdk.util.SharedPrefs;
import today.bitplay.sdk.view.CircleButton;

public class SettingsDialog extends Dialog {

    /**
     * Log tag shared by the callbacks in this package.
     */
    static String TAG = "SettingsDialog";

    /**
     * Package-private so that listeners and callbacks can build child dialogs and read resources
     * from the host activity.
     */
    Activity activity;

    /**
     * Read only by onBackPressed; setInteractionEnabled keeps it in step with the blocker overlay.
     */
    private Boolean dismissible = true;

    /**
     * Store for the notification, sound and music toggles; the toggle listeners read and write it
     * directly.
     */
    SharedPrefs preferences = null;

    public SettingsDialog(Activity activity) {
        super(activity, StyleIds.dialog_light);

        this.activity = activity;

        this.preferences = Manager.getInstance().getPreferences();

        // Android requires window features to be requested before content is added, so this must
        // come before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        getWindow().getAttributes().windowAnimations = StyleIds.BitPlayAnimations_LeftWindow;

        // Dims the activity behind the dialog to half strength, 0.5 on a 0 to 1 scale.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.dimAmount=0.5f;
        getWindow().setAttributes(lp);

        setContentView(LayoutIds.bitplay_dialog_settings);

        // Outside touches and the standard cancel path cannot close the dialog; back is handled by
        // the overridden onBackPressed instead.
        setCanceledOnTouchOutside(false);

        setCancelable(false);

        TextView title_icon = (TextView) findViewById(ViewIds.settings_icon);
        title_icon.setTypeface(LocationTracker.getInstance().getTypeface());
        title_icon.setOnClickListener(new DismissClickListener2(this));

        // The localized title is a format string filled with the user's display name.
        String title_text = String.format(activity.getResources().getString(StringResources.dialog_settings_title), LocationTracker.getInstance().getDisplayName());
        ((TextView) findViewById(ViewIds.title)).setText(title_text);

        // If reading "email" throws, every later step inside this block is skipped, including the
        // toggle icons and the location text. The steps after the catch still run.
        try {
            JSONObject user_obj = LocationTracker.getInstance().getUserObject();
            String email = user_obj.getString("email");

            //email address
            ((TextView) findViewById(ViewIds.email_address)).setText(email);

            //verify account
            if (LocationTracker.getInstance().isVerified()) {
                // A verified account loses both the verify row and its divider.
                findViewById(ViewIds.verify_account_container).setVisibility(View.GONE);
                findViewById(ViewIds.verify_account_divider).setVisibility(View.GONE);
            }

            AppUtils.loadImage(activity, (ImageView) findViewById(ViewIds.profile_pic_button), LocationTracker.getInstance().getProfilePic(), 2, 30, Color.WHITE);

            ((TextView) findViewById(ViewIds.app_version_name)).setText(LocationTracker.getInstance().getAppVersion());

            //notification toggles
            Boolean pushNotifications = preferences.getBoolean("notifications_preference", true);
            // Each toggle shows enabled when its preference has never been stored, matching the
            // default its listener reads.
            setToggleIcon(ViewIds.enable_notifications_button, pushNotifications);


            //sound toggles
            Boolean enableSound = preferences.getBoolean("sound_preference", true);
            setToggleIcon(ViewIds.enable_sound_button, enableSound);

            //music toggles
            Boolean enableMusic = preferences.getBoolean("music_preference", true);
            setToggleIcon(ViewIds.enable_music_button, enableMusic);

            String device_location = LocationTracker.getInstance().formatAddress(false);
            ((TextView)findViewById(ViewIds.device_location)).setText(device_location);

        } catch (JSONException e) {
            // The exception is reported through Mint and printed, and construction then continues.
            Mint.logException(e);
            e.printStackTrace();
        }

        //app update
        if (!LocationTracker.getInstance().getPendingRequest()) {
            // The update button stays visible only when getPendingRequest returns true.
            findViewById(ViewIds.check_app_version_button).setVisibility(View.GONE);
        }


        //hide the password row
        if (LocationTracker.getInstance().hasFacebook()) {
            // A Facebook-linked account hides the password row and its divider.
            findViewById(ViewIds.password_container).setVisibility(View.GONE);
            findViewById(ViewIds.password_divider).setVisibility(View.GONE);
        }



        // Widening outside portrait is done in the show listener, once the window is on screen.
        setOnShowListener(new OrientationShowListener(this));


        // Bound last, after every row has been filled or hidden.
        bindClickListeners();

    }

    /**
     * Swaps a CircleButton image between a checked and an empty circle; viewId must name a
     * CircleButton or the cast fails.
     */
    void setToggleIcon(int viewId, boolean enabled ) {
        if (enabled) {
            ((CircleButton) findViewById(viewId)).setImageResource(DrawableIds.ic_fa_check_circle_o);
        } else {
            ((CircleButton) findViewById(viewId)).setImageResource(DrawableIds.ic_fa_circle_o);
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes the dialog only while no child dialog or request is holding it blocked.
        if (dismissible) this.dismiss();
    }


    /**
     * Blocks or unblocks the dialog by showing or hiding the overlay and switching the seven
     * action controls together. Every disable must be paired with a later call that passes true.
     */
    final void setInteractionEnabled(Boolean enabled) {
        dismissible = enabled;
        if (enabled) {
            findViewById(ViewIds.ui_blocker).setVisibility(View.GONE);
        } else {
            findViewById(ViewIds.ui_blocker).setVisibility(View.VISIBLE);
        }
        findViewById(ViewIds.edit_email_button).setEnabled(enabled);
        findViewById(ViewIds.edit_password_button).setEnabled(enabled);
        findViewById(ViewIds.profile_pic_button).setEnabled(enabled);
        findViewById(ViewIds.enable_notifications_button).setEnabled(enabled);
        findViewById(ViewIds.enable_sound_button).setEnabled(enabled);
        findViewById(ViewIds.enable_music_button).setEnabled(enabled);
        findViewById(ViewIds.check_app_version_button).setEnabled(enabled);
    }

    /**
     * One listener per control; each holds this dialog so it can call back into it.
     */
    private void bindClickListeners() {

        findViewById(ViewIds.verify_account).setOnClickListener(new VerifyAccountClickListener(this));

        //email
        findViewById(ViewIds.edit_email_button).setOnClickListener(new EditEmailClickListener(this));

        //password
        findViewById(ViewIds.edit_password_button).setOnClickListener(new EditPasswordClickListener(this));

        //profile pic
        findViewById(ViewIds.profile_pic_button).setOnClickListener(new ProfilePicClickListener(this));

        //notification preference
        findViewById(ViewIds.enable_notifications_button).setOnClickListener(new NotificationsToggleListener(this));

        //sound preference
        findViewById(ViewIds.enable_sound_button).setOnClickListener(new SoundToggleListener(this));

        //music preference
        findViewById(ViewIds.enable_music_button).setOnClickListener(new MusicToggleListener(this));

        //OTA updater
        findViewById(ViewIds.check_app_version_button).setOnClickListener(new CheckUpdateClickListener(this));

    }

    /**
     * Starts stage 1 of the password change. It is also re-entered from
     * RetryPasswordDismissListener after a wrong current password, so each call builds a fresh
     * dialog.
     */
    final void promptExistingPassword() {
        TextEditDialog dialog = new TextEditDialog(activity, activity.getText(StringResources.icon_pencil).toString(), activity.getText(StringResources.edit_existing_password_title).toString(),
                activity.getText(StringResources.edit_existing_password_body).toString(),
                activity.getText(StringResources.edit_existing_password_hint).toString(), false);
        dialog.resetFields();
        dialog.setCallback(new OldPasswordCallback(this, dialog, dialog));
        dialog.show();
    }

    /**
     * The edit dialog is handed to the callback, which closes it on success or shows the error
     * inside it.
     */
    void updateEmail(TextEditDialog dialog, String email) {
        HashMap<String, String> params = new HashMap<>();
        params.put("email", email);
        ServerApi.updateEmail(params, new EmailUpdateCallback(this, activity, email, dialog));
    }

    /**
     * Sends both passwords in one request; PasswordChangeCallback then chooses between the toast,
     * the retry chain and an inline error.
     */
    final void changePassword(TextEditDialog dialog, String oldPassword, String newPassword) {
        HashMap<String, String> params = new HashMap<>();
        params.put("old_password", oldPassword);
        params.put("new_password", newPassword);
        ServerApi.updatePassword(params, new PasswordChangeCallback(this, activity, dialog));
    }

    /**
     * The value is sent as a string; for example, enable false sends the map {enable: "false"}.
     */
    final void setPushNotifications(Boolean enable) {
        HashMap<String, String> params = new HashMap<>();
        params.put("enable", enable ? "true" : "false");
        ServerApi.enablePushNotifications(params, new NotificationSettingCallback(this, activity, enable));
    }

    /**
     * Blocks before sending, so the update check cannot be started twice; the dialogs shown by
     * CheckUpdateCallback unblock it when they close.
     */
    final void checkForUpdates() {
        setInteractionEnabled(false);
        ServerApi.checkForUpdates(new CheckUpdateCallback(this, activity));
    }

}
