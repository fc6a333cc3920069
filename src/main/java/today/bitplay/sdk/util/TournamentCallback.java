/*
 * Dialog action used when entering a challenge tournament; only cancel does anything.
 */
package today.bitplay.sdk.util;

import com.splunk.mint.Mint;

import org.json.JSONException;
import org.json.JSONObject;

import today.bitplay.sdk.DialogAction;
import today.bitplay.sdk.Manager;

class TournamentCallback extends DialogAction {

    final ChallengeResponseHandler parent;
    final JSONObject data;

    TournamentCallback(ChallengeResponseHandler parent, Manager manager, JSONObject data) {
        super(manager);
        this.parent = parent;
        this.data = data;
    }

    @Override
    public void onConfirm() {
    }

    /**
     * Cancelling drops the tournament whose tournament_ic is in the challenge data, sets the
     * location tracker active again and dismisses the web view dialog held by the bridge.
     */
    @Override
    public void onCancel() {
        try {
            LocationTracker.getInstance().removeTournament(data.getString("tournament_ic"));
        }
        catch (JSONException e) {
            Mint.logException(e);
            e.printStackTrace();
        }
        LocationTracker.getInstance().setActive(true);
        parent.parent.jsInterface.mWebViewDialog.dismiss();
    }

    @Override
    public void onResult(Boolean result) {
    }

    @Override
    public void onDismiss() {
    }

}
