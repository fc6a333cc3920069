/*
 * Unblocks the settings dialog when the up-to-date message closes, ending the update check begun
 * by checkForUpdates.
 */
package today.bitplay.sdk.dialog;

import android.content.DialogInterface;

class UpToDateDismissListener implements DialogInterface.OnDismissListener {
    final CheckUpdateCallback parent;
    UpToDateDismissListener(CheckUpdateCallback parent) {
        this.parent = parent;
    }
    @Override
    public void onDismiss(DialogInterface dialog) {
        parent.settingsDialog.setInteractionEnabled(true);
    }
}
