/*
 * Unblocks the settings dialog when the updater dialog closes, ending the update check that
 * blocked it.
 */
package today.bitplay.sdk.dialog;

import android.content.DialogInterface;

class UpdateDialogDismissListener implements DialogInterface.OnDismissListener{
    final CheckUpdateCallback parent;
    UpdateDialogDismissListener(CheckUpdateCallback parent){
        this.parent = parent;
    }
    @Override
    public void onDismiss(DialogInterface dialog) {
        parent.settingsDialog.setInteractionEnabled(true);
    }
}
