/*
 * Closes the head-to-head dialog at once with MAYBE_LATER and the challenge's tournament_ic, with
 * no confirmation and no server call.
 */
package today.bitplay.sdk.dialog;

import android.view.View;

import com.splunk.mint.Mint;

import org.json.JSONException;

class MaybeLaterClickListener implements View.OnClickListener {
    final HeadToHeadDialog dialog;

    public MaybeLaterClickListener(HeadToHeadDialog headToHeadDialog) {
        dialog = headToHeadDialog;
    }

    @Override
    public void onClick(View v) {
        try {
            // If tournament_ic is missing, the exception is logged and the dialog still closes as
            // MAYBE_LATER.
            dialog.result = ChallengeResult.MAYBE_LATER;
            dialog.tournamentIc = dialog.challenge.getString("tournament_ic");
        } catch (JSONException e) {
            Mint.logException(e);
        }
        dialog.dismiss();
    }
}
