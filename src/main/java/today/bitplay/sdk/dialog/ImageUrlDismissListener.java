/*
 * After the reset-error message closes, unlocks ProfilePicDialog's controls and then dismisses it,
 * so the user goes back without the picture chooser.
 */
package today.bitplay.sdk.dialog;

import android.content.DialogInterface;

class ImageUrlDismissListener implements DialogInterface.OnDismissListener {
    final ImageUrlCallback parent;

    ImageUrlDismissListener(ImageUrlCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        parent.dialog.setUiEnabled(true);
        parent.dialog.dismiss();
    }
}
