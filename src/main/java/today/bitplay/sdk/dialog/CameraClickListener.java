/*
 * Handles the camera button of ProfilePicDialog: it locks the dialog's controls, then starts the
 * image chooser with the capture request code.
 */
package today.bitplay.sdk.dialog;

import android.view.View;

import com.kbeanie.imagechooser.api.ChooserType;

class CameraClickListener implements View.OnClickListener {
    final ProfilePicDialog dialog;

    CameraClickListener(ProfilePicDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The controls stay locked until a cancel, error or upload callback unlocks them.
        dialog.setUiEnabled(false);
        // request code for taking a picture with the camera
        dialog.startImageChooser(ChooserType.REQUEST_CAPTURE_PICTURE);
    }
}
