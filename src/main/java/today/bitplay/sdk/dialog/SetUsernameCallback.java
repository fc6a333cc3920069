/*
 * Handles the server's reply to a username change. Success unlocks and closes the username dialog.
 * An API error unlocks it and shows the body or a generic message in an error dialog, so another
 * name can be tried. Both paths undo the lock set in submitUsername.
 */
package today.bitplay.sdk.dialog;

import android.app.Activity;

import org.json.JSONObject;

import today.bitplay.sdk.ColorRes;
import today.bitplay.sdk.StringResources;
import today.bitplay.sdk.StyleIds;
import today.bitplay.sdk.api.ApiResponse;

class SetUsernameCallback extends ApiResponse {

    final SetUsernameDialog dialog;

    SetUsernameCallback(SetUsernameDialog dialog, Activity activity) {
        super(activity);
        this.dialog = dialog;
    }


    @Override
    public void onSuccess(JSONObject response) {
        dialog.setControlsEnabled(true);
        dialog.dismiss();
    }

    @Override
    public void onApiError(String domain, String body, Object extra) {
        dialog.setControlsEnabled(true);

        // A null body falls back to the localized unexpected-error text.
        if(body == null)
            body = dialog.activity.getResources().getString(StringResources.unexpected_error);

        MessageDialog mDialog = new MessageDialog(
                dialog.activity,
                StyleIds.dialog_error,
                dialog.activity.getResources().getString(StringResources.icon_frown),
                dialog.activity.getResources().getString(StringResources.err_title_set_username_error),
                body
        );
        mDialog.setButtonColor(dialog.activity.getResources().getColor(ColorRes.error_round_button));
        mDialog.show();
    }
}
