/*
 * Receives ImageUploader's result, clears the dialog's chooser state and posts a success or error
 * runnable to the UI thread, since the upload runs on its own thread.
 */
package today.bitplay.sdk.dialog;

import today.bitplay.sdk.util.ImageUploader;
import today.bitplay.sdk.util.UploadListener;

class UploadCallback extends UploadListener {
    final ProfilePicDialog dialog;

    UploadCallback(ProfilePicDialog dialog, ImageUploader task) {
        super(task);
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(String result){
        // Cleared in both outcomes, so the next camera or gallery click starts without a stale
        // chooser or path.
        dialog.imageChooser = null;
        dialog.imageUrl = null;
        dialog.activity.runOnUiThread(new UploadSuccessRunnable(this, result));
    }

    @Override
    public void onFailure(String error){
        dialog.imageChooser = null;
        dialog.imageUrl = null;
        dialog.activity.runOnUiThread(new UploadErrorRunnable(this));
    }
}
