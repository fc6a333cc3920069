/*
 * Flips the stored notification preference, updates its toggle icon and sends the new value to the
 * server. The local change is made before the server replies, whatever that reply is.
 */
package today.bitplay.sdk.dialog;

import android.view.View;

import today.bitplay.sdk.ViewIds;

class NotificationsToggleListener implements View.OnClickListener {
    final SettingsDialog settingsDialog;
    NotificationsToggleListener(SettingsDialog settingsDialog){
        this.settingsDialog = settingsDialog;
    }
    @Override
    public void onClick(View view) {
        // A preference that was never stored reads as enabled, so the first click disables
        // notifications.
        Boolean state = settingsDialog.preferences.getBoolean("notifications_preference", true);
        settingsDialog.preferences.putBoolean("notifications_preference", !state);
        settingsDialog.setToggleIcon(ViewIds.enable_notifications_button, !state);
        settingsDialog.setPushNotifications(!state);
    }
}
