/*
 * Handles the server reply to a block request from a HeadToHeadDialog. On success it stores BLOCK
 * and the challenge's tournament_ic on the dialog and dismisses it, so the dismiss listener calls
 * onBlock. On error it shows a MessageDialog whose button closes the head-to-head dialog with no
 * result recorded.
 */
package today.bitplay.sdk.dialog;

import android.app.Activity;

import com.splunk.mint.Mint;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import today.bitplay.sdk.ColorRes;
import today.bitplay.sdk.StringResources;
import today.bitplay.sdk.StyleIds;
import today.bitplay.sdk.api.ApiResponse;

// Handle the api response when the user selects Block
class BlockCallback extends ApiResponse {
    final HeadToHeadDialog dialog;

    public BlockCallback(HeadToHeadDialog headToHeadDialog, Activity activity) {
        super(activity);
        dialog = headToHeadDialog;
    }

    @Override
    public void onSuccess(JSONObject data) {
        // result is set before the lookup, so a missing tournament_ic still closes the dialog as
        // BLOCK, passing the earlier tournamentIc, which starts as null.
        try {
            dialog.result = ChallengeResult.BLOCK;
            dialog.tournamentIc = dialog.challenge.getString("tournament_ic");
        } catch (JSONException e) {
            Mint.logException(e);
        }
        dialog.dismiss();
    }

    @Override
    public void onApiError(String status, String message, Object data) {
        // A null server message falls back to the generic unexpected-error text.
        if (message == null) {
            message = dialog.activity.getResources().getString(StringResources.unexpected_error);
        }
        MessageDialog errorDialog = new MessageDialog(dialog.activity, StyleIds.dialog_error,
                dialog.activity.getResources().getString(StringResources.icon_frown),
                dialog.activity.getResources().getString(StringResources.err_title_head_to_head), message);
        errorDialog.setButtonColor(dialog.activity.getResources().getColor(ColorRes.error_round_button));
        errorDialog.setButtonListener(new BlockErrorCallback(this, Objects.requireNonNull(errorDialog)));
        errorDialog.show();
    }
}
