/*
 * Handles the gallery button: it locks ProfilePicDialog's controls and starts the image chooser
 * with the pick request code, which ImagePickerResultCallback later checks.
 */
package today.bitplay.sdk.dialog;

import android.view.View;

import com.kbeanie.imagechooser.api.ChooserType;

class GalleryClickListener implements View.OnClickListener {
    final ProfilePicDialog dialog;

    GalleryClickListener(ProfilePicDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.setUiEnabled(false);
        // request code for picking a picture from the gallery
        dialog.startImageChooser(ChooserType.REQUEST_PICK_PICTURE);
    }
}
