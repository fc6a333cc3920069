/*
 * Handles the server reply to a rating submission. Both outcomes dismiss the rating dialog first.
 * An error then shows an error dialog with the server message, or a generic message when none
 * came. Success opens the app's store listing when the returned rating_action is "rated".
 */
package today.bitplay.sdk.dialog;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import org.json.JSONObject;

import today.bitplay.sdk.ColorRes;
import today.bitplay.sdk.StringResources;
import today.bitplay.sdk.StyleIds;
import today.bitplay.sdk.api.ApiResponse;

class RateAppRequestCallback extends ApiResponse {
    RateAppRequestCallback(RateAppDialog rateAppDialog, Activity activity) {
        super(activity);
        dialog = rateAppDialog;
    }

    @Override
    public void onApiError(String code, String message, Object details) {
        dialog.dismiss();
        if (message == null) {
            message = dialog.activity.getResources().getString(StringResources.unexpected_error);
        }

        MessageDialog errorDialog = new MessageDialog(dialog.activity, StyleIds.dialog_error, dialog.activity.getResources().getString(StringResources.icon_frown), dialog.activity.getResources().getString(StringResources.err_title_rate_app_error), message);
        errorDialog.setButtonColor(dialog.activity.getResources().getColor(ColorRes.error_round_button));
        errorDialog.show();
    }

    @Override
    public void onSuccess(JSONObject response) {
        dialog.dismiss();

        String action;
        try {
            action = response.getString("rating_action");
            // Only "rated" leads anywhere; "later" and "declined" just close the dialog. A missing
            // key, or a device with nothing to handle the market: URI, throws an exception that is
            // printed rather than passed on.
            if (action.compareTo("rated") == 0) {
                String marketUrl = "market://details?id=" + dialog.activity.getApplicationContext().getPackageName();
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse(marketUrl));
                dialog.activity.startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    final RateAppDialog dialog;
}
