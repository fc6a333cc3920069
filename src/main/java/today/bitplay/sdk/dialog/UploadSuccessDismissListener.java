/*
 * Unlocks ProfilePicDialog's controls once the message for an unreadable upload reply closes; the
 * dialog stays open.
 */
package today.bitplay.sdk.dialog;

import android.content.DialogInterface;

class UploadSuccessDismissListener implements DialogInterface.OnDismissListener {
    final UploadSuccessRunnable parent;

    UploadSuccessDismissListener(UploadSuccessRunnable parent) {
        this.parent = parent;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        parent.parent.dialog.setUiEnabled(true);
    }
}
