/*
 * Re-enables ProfilePicDialog's controls when the image chooser error message closes, ending the
 * lock set by the camera or gallery click.
 */
package today.bitplay.sdk.dialog;

import android.content.DialogInterface;

class ErrorMessageDismissListener implements DialogInterface.OnDismissListener {
    final ErrorMessageRunnable parent;

    ErrorMessageDismissListener(ErrorMessageRunnable parent) {
        this.parent = parent;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        parent.dialog.setUiEnabled(true);
    }
}
