/*
 * Unlocks ProfilePicDialog's controls once the upload-failure message closes, leaving the dialog
 * open for another try.
 */
package today.bitplay.sdk.dialog;

import android.content.DialogInterface;

class UploadErrorDismissListener implements DialogInterface.OnDismissListener {
    final UploadErrorRunnable parent;

    UploadErrorDismissListener(UploadErrorRunnable parent) {
        this.parent = parent;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        parent.parent.dialog.setUiEnabled(true);
    }
}
