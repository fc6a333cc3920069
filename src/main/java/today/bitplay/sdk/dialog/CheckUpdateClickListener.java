/*
 * Click handler that starts the update check on its settings dialog, which blocks that dialog
 * while the request runs.
 */
package today.bitplay.sdk.dialog;

import android.view.View;

class CheckUpdateClickListener implements View.OnClickListener {
    final SettingsDialog dialog;
    CheckUpdateClickListener(SettingsDialog dialog) {
        this.dialog = dialog;
    }
    @Override
    public void onClick(View v) {
        dialog.checkForUpdates();
    }
}
