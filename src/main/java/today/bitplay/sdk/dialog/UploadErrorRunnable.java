/*
 * Shows the upload-failure message on the UI thread after UploadCallback.onFailure. The body is
 * the fixed upload-error text, not the error string from the uploader. Closing the message unlocks
 * the picture dialog.
 */
package today.bitplay.sdk.dialog;

import today.bitplay.sdk.ColorRes;
import today.bitplay.sdk.StringResources;
import today.bitplay.sdk.StyleIds;

class UploadErrorRunnable implements Runnable {
    final UploadCallback parent;

    UploadErrorRunnable(UploadCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        MessageDialog dlgInfo = new MessageDialog(parent.dialog.activity, StyleIds.dialog_error,
                parent.dialog.activity.getResources().getString(StringResources.icon_frown),
                parent.dialog.activity.getResources().getString(StringResources.err_title_there_is_problem),
                parent.dialog.activity.getResources().getString(StringResources.err_file_upload_error));
        dlgInfo.setButtonColor(parent.dialog.activity.getResources().getColor(ColorRes.error_round_button));
        // A dismiss listener unlocks the controls however the message is closed.
        dlgInfo.setOnDismissListener(new UploadErrorDismissListener(this));
        dlgInfo.show();
    }
}
