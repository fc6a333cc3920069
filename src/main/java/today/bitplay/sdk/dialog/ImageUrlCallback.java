/*
 * Handles the server reply to a profile picture reset. On success it stores the returned image_url
 * in LocationTracker, then unlocks and closes ProfilePicDialog. On an API error it shows an error
 * message, and closing that message also unlocks and closes the dialog.
 */
package today.bitplay.sdk.dialog;

import android.app.Activity;

import org.json.JSONException;
import org.json.JSONObject;

import today.bitplay.sdk.ColorRes;
import today.bitplay.sdk.StringResources;
import today.bitplay.sdk.StyleIds;
import today.bitplay.sdk.api.ApiResponse;
import today.bitplay.sdk.util.LocationTracker;

class ImageUrlCallback extends ApiResponse {
    final ProfilePicDialog dialog;

    ImageUrlCallback(ProfilePicDialog dialog, Activity activity) {
        super(activity);
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(JSONObject response) {
        try {
            // getString throws JSONException when image_url is absent or null, which skips both
            // the update and the dismiss.
            final String image_url = response.getString("image_url");

            // update local profile pic
            LocationTracker.getInstance().setProfilePic(image_url);
            dialog.setUiEnabled(true);
            dialog.dismiss();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onApiError(String error, String errDescription, Object details) {
        // A null description falls back to the generic unexpected-error text, so the message body
        // always has some text.
        if (errDescription == null) {
            errDescription = dialog.activity.getText(StringResources.unexpected_error).toString();
        }

        // error occurred so let's present this to the user
        MessageDialog dlgInfo = new MessageDialog(dialog.activity, StyleIds.dialog_error,
                dialog.activity.getResources().getString(StringResources.icon_frown),
                dialog.activity.getResources().getString(StringResources.err_title_there_is_problem),
                errDescription);
        dlgInfo.setButtonColor(dialog.activity.getResources().getColor(ColorRes.error_round_button));
        // This listener unlocks and then closes the picture dialog, so a failed reset ends the
        // whole flow rather than offering another try.
        dlgInfo.setOnDismissListener(new ImageUrlDismissListener(this));
        dlgInfo.show();
    }
}
