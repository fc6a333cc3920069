/*
 * Button handler for the insufficient-funds message: it records INSUFFICIENT_FUNDS and the
 * challenge's tournament_ic, then dismisses the head-to-head dialog so the listener gets
 * onInsufficientFunds.
 */
package today.bitplay.sdk.dialog;

import com.splunk.mint.Mint;

import org.json.JSONException;

class InsufficientFundsAction extends DialogButtonListener {
    final HeadToHeadDialog dialog;

    public InsufficientFundsAction(HeadToHeadDialog headToHeadDialog, MessageDialog errorDialog) {
        super(errorDialog);
        dialog = headToHeadDialog;
    }

    @Override
    public void onConfirm() {
        try {
            // Set before the lookup, so a missing tournament_ic still yields this result.
            dialog.result = ChallengeResult.INSUFFICIENT_FUNDS;
            dialog.tournamentIc = dialog.challenge.getString("tournament_ic");
        } catch (JSONException e) {
            Mint.logException(e);
        }
        dialog.dismiss();
    }
}
