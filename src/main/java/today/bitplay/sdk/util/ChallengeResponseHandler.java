package today.bitplay.sdk.util;

import android.util.Log;
import android.webkit.WebView;

import com.splunk.mint.Mint;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import today.bitplay.sdk.Manager;
import today.bitplay.sdk.ViewIds;
import today.bitplay.sdk.dialog.ActionHandler;
import today.bitplay.sdk.dialog.DepositAddressDialog;
import today.bitplay.sdk.dialog.HeadToHeadDialog;

/**
 * Outcomes of the head-to-head dialog: insufficient funds opens the deposit dialog, maybe later
 * closes, enter tournament enters it, and decline or block removes the challenge from the page.
 */
class ChallengeResponseHandler extends ActionHandler {

    final BlockedUserDialogTask parent;
    final HeadToHeadDialog dialog;
    final JSONObject data;

    ChallengeResponseHandler(BlockedUserDialogTask parent, HeadToHeadDialog superDialog, HeadToHeadDialog dialog, JSONObject data) {
        super(superDialog);
        this.parent = parent;
        this.dialog = dialog;
        this.data = data;
    }

    @Override
    public void onInsufficientFunds(String tournamentIc) {
        // The deposit dialog is shown before this one is dismissed.
        final DepositAddressDialog addressDialog = new DepositAddressDialog(parent.jsInterface.mActivity);
        addressDialog.show();
        dialog.dismiss();
    }

    @Override
    public void onMaybeLater(String tournamentIc) {
        dialog.dismiss();
    }

    @Override
    public void onEnterTournament(JSONObject data) {
        try {
            String tournamentTypeId = data.getString("id");
            // If no event matches the id, nothing is entered and the dialog stays open.
            JSONArray events = LocationTracker.getInstance().getEvents();

            // find the entry of the accepted tournament type and enter it against the opponent
            for (int i = 0; i < events.length(); i++) {
                JSONObject event = events.getJSONObject(i);
                // compareTo returning 0 means an exact string match. Only the first matching event
                // is used because of the break below.
                if (event.getString("tournament_type_id").compareTo(tournamentTypeId) == 0) {

                    // The opponent is attached to the event before the event is stored as the current
                    // tournament.
                    event.put("opponent", data.getJSONObject("opponent"));
                    LocationTracker.getInstance().setCurrentTournament(event);

                    String tournamentIc = data.getString("tournament_ic");
                    final Manager manager = Manager.getInstance();

                    manager.enterTournament(null, tournamentIc, new TournamentCallback(ChallengeResponseHandler.this, manager, data));

                    break;
                }
            }
        }
        catch (JSONException ex) {
            Mint.logException(ex);
        }
    }

    @Override
    public void onDecline(String tournamentIc) {
        // The tournamentIc argument is passed as the key to removeTournament.
        LocationTracker.getInstance().removeTournament(tournamentIc);

        try {
            // A script failure is logged, but the dialog is still dismissed afterwards.
            WebView webView = (WebView) parent.jsInterface.mWebViewDialog.findViewById(ViewIds.webView);
            JSONObject me = data.getJSONObject("me");

            String playerIc = me.getString("player_ic");
            String script = String.format("javascript:removeChallenge('%s')", playerIc);
            Log.i("Webview", "Javascript URL: " + script);
            webView.loadUrl(script);
        }
        catch (Exception e) {
            Mint.logException(e);
            e.printStackTrace();
        }
        dialog.dismiss();
    }

    @Override
    public void onBlock(String tournamentIc) {
        // Same cleanup as onDecline: drop the tournament, remove the challenge from the page, close
        // the dialog.
        LocationTracker.getInstance().removeTournament(tournamentIc);

        try {
            WebView webView = (WebView) parent.jsInterface.mWebViewDialog.findViewById(ViewIds.webView);
            JSONObject me = data.getJSONObject("me");

            String playerIc = me.getString("player_ic");
            String script = String.format("javascript:removeChallenge('%s')", playerIc);
            Log.i("Webview", "Javascript URL: " + script);
            webView.loadUrl(script);
        }
        catch (Exception e) {
            Mint.logException(e);
            e.printStackTrace();
        }
        dialog.dismiss();
    }

}
