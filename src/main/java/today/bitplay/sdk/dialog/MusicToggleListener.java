/*
 * Flips the stored music preference, updates the toggle icon to match and applies the new value to
 * the engine at once.
 */
package today.bitplay.sdk.dialog;

import android.view.View;

import today.bitplay.sdk.Manager;
import today.bitplay.sdk.ViewIds;

class MusicToggleListener implements View.OnClickListener {
    final SettingsDialog settingsDialog;
    MusicToggleListener(SettingsDialog settingsDialog) {
        this.settingsDialog = settingsDialog;
    }
    @Override
    public void onClick(View view) {
        // A preference that was never stored reads as on, so the first click turns music off.
        Boolean state = settingsDialog.preferences.getBoolean("music_preference", true);
        settingsDialog.preferences.putBoolean("music_preference", !state);
        settingsDialog.setToggleIcon(ViewIds.enable_music_button, !state);
        Manager.getInstance().getEngine().setMusicEnabled(!state);
    }
}
