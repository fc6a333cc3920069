/*
 * Reads the uploader's reply on the UI thread. A reply with image_url is saved to LocationTracker,
 * then the dialog is unlocked and closed. A reply that is not JSON or lacks image_url shows the
 * same upload-error message as a failed upload, and closing it unlocks the dialog.
 */
package today.bitplay.sdk.dialog;

import org.json.JSONException;
import org.json.JSONObject;

import today.bitplay.sdk.ColorRes;
import today.bitplay.sdk.StringResources;
import today.bitplay.sdk.StyleIds;
import today.bitplay.sdk.util.LocationTracker;

class UploadSuccessRunnable implements Runnable {
    final UploadCallback parent;
    /**
     * The raw result string passed to UploadCallback.onSuccess.
     */
    final String json;

    UploadSuccessRunnable(UploadCallback parent, String json) {
        this.parent = parent;
        this.json = json;
    }

    @Override
    public void run() {
        try {
            // Throws JSONException when the reply is not a JSON object, sending control to the
            // catch branch.
            JSONObject response = new JSONObject(json);
            // A missing or null image_url also throws JSONException, so both faults share the one
            // error message.
            String image_url = response.getString("image_url");

            // update local profile pic
            LocationTracker.getInstance().setProfilePic(image_url);
            parent.dialog.setUiEnabled(true);
            // The dialog closes only after a valid URL is stored.
            parent.dialog.dismiss();
        } catch (JSONException e) {
            MessageDialog dlgInfo = new MessageDialog(parent.dialog.activity, StyleIds.dialog_error,
                    parent.dialog.activity.getResources().getString(StringResources.icon_frown),
                    parent.dialog.activity.getResources().getString(StringResources.err_title_there_is_problem),
                    parent.dialog.activity.getResources().getString(StringResources.err_file_upload_error));
            dlgInfo.setButtonColor(parent.dialog.activity.getResources().getColor(ColorRes.error_round_button));
            // Unlike the success path, the picture dialog stays open here, so the user can try
            // again.
            dlgInfo.setOnDismissListener(new UploadSuccessDismissListener(this));
            dlgInfo.show();
        }
    }
}
