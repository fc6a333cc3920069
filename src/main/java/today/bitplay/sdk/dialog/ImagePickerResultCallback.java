/*
 * Receives the activity result after ProfilePicDialog.startImageChooser has launched the picker.
 * An OK result for a pick or capture code goes to the dialog's ImageChooserManager, which is
 * rebuilt from the saved path if the field was cleared; the chooser then reports through
 * onImageChosen or onError. Any other result clears the chooser state and unlocks the dialog. The
 * handler removes itself from the Manager before anything else, so it serves one result only.
 */
package today.bitplay.sdk.dialog;

import android.app.Activity;
import android.content.Intent;

import com.kbeanie.imagechooser.api.ChooserType;
import com.kbeanie.imagechooser.api.ImageChooserManager;

import today.bitplay.sdk.ActivityResultHandler;
import today.bitplay.sdk.Manager;

class ImagePickerResultCallback extends ActivityResultHandler {
    final ProfilePicDialog dialog;
    final Manager manager2;
    /**
     * The code the chooser was started with, used only when rebuilding it; the handleResult
     * parameter of the same name is the one checked against the chooser types.
     */
    final int requestCode;

    ImagePickerResultCallback(final ProfilePicDialog dialog, Manager manager, Manager manager2, int requestCode) {
        super(manager);
        this.dialog = dialog;
        this.manager2 = manager2;
        this.requestCode = requestCode;
    }

    @Override
    public boolean handleResult(int requestCode, int resultCode, Intent intent) {
        // Stays true only when the result was passed to the chooser; the cancel or unknown-code
        // branch sets it to false.
        boolean handled = true;

        // Unregistered first, in both branches, so later activity results do not reach this
        // dialog.
        manager2.setActivityResultHandler(null);

        if (resultCode == Activity.RESULT_OK
                && (requestCode == ChooserType.REQUEST_PICK_PICTURE || requestCode == ChooserType.REQUEST_CAPTURE_PICTURE)) {
            // recreate the chooser if it was lost, restoring the saved path
            if (dialog.imageChooser == null) {
                // The rebuilt manager gets the same folder name and flag as in startImageChooser,
                // so it matches the one that launched the picker.
                dialog.imageChooser = new ImageChooserManager(dialog.activity, this.requestCode, "myfolder", true);
                dialog.imageChooser.setImageChooserListener(dialog);
                dialog.imageChooser.reinitialize(dialog.imageUrl);
            }

            // user has chosen picture so let's pass it back to image picker
            dialog.imageChooser.submit(requestCode, intent);
        } else {
            // user cancelled so we can reset
            dialog.imageChooser = null;
            dialog.imageUrl = null;
            dialog.setUiEnabled(true);
            handled = false;
        }

        return handled;
    }
}
