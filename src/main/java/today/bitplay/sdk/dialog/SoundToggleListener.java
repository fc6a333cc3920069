/*
 * Flips the stored sound preference, updates its toggle icon and applies the new value to the
 * engine right away.
 */
package today.bitplay.sdk.dialog;

import android.view.View;

import today.bitplay.sdk.Manager;
import today.bitplay.sdk.ViewIds;

class SoundToggleListener implements View.OnClickListener {
    final SettingsDialog settingsDialog;
    SoundToggleListener(SettingsDialog settingsDialog) {
        this.settingsDialog = settingsDialog;
    }
    @Override
    public void onClick(View view) {
        // A preference that was never stored reads as on, so the first click turns sound off.
        Boolean state = settingsDialog.preferences.getBoolean("sound_preference", true);
        settingsDialog.preferences.putBoolean("sound_preference", !state);
        settingsDialog.setToggleIcon(ViewIds.enable_sound_button, !state);
        Manager.getInstance().getEngine().setSoundEnabled(!state);
    }
}
