/*
 * Reacts to the choices made on a head-to-head challenge shown by the notification dialog.
 * Entering a tournament matches the result against the loaded events and enters it through
 * Manager. If the events are not loaded yet, it first fetches main-menu data through
 * MainMenuDataCallback. Decline, block and insufficient funds remove the tournament from
 * LocationTracker. Decline, block and maybe-later then show the pending challenges.
 */
package today.bitplay.sdk.dialog;

import com.splunk.mint.Mint;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import today.bitplay.sdk.Manager;
import today.bitplay.sdk.util.AppUtils;
import today.bitplay.sdk.util.LocationTracker;

class TournamentResultHandler extends ActionHandler {
    TournamentResultHandler(NotificationDialog notificationDialog, HeadToHeadDialog headToHeadDialog) {
        super(headToHeadDialog);
        dialog = notificationDialog;
    }

    @Override
    public void onInsufficientFunds(String tournamentId) {
        // Insufficient funds opens the deposit address dialog before the tournament is forgotten.
        DepositAddressDialog depositDialog = new DepositAddressDialog(dialog.activity);
        depositDialog.show();
        LocationTracker.getInstance().removeTournament(tournamentId);
    }

    @Override
    public void onMaybeLater(String tournamentIc) {
        dialog.showPendingChallenges();
    }

    @Override
    public void onEnterTournament(JSONObject result) {
        if (LocationTracker.getInstance().getEvents() != null) {
            processTournamentResult(result);
        } else {
            MainMenuDataCallback callback = new MainMenuDataCallback(this, result);
            AppUtils.checkTournamentStatus(dialog.activity, callback);
        }

    }

    /**
     * Expects the events to be loaded; onEnterTournament checks for this before calling directly.
     * The first event whose tournament_type_id equals the result's id gets the opponent attached,
     * becomes the current tournament and is entered, and later matches are ignored. The tournament
     * is removed afterwards whether or not an event matched.
     */
    public void processTournamentResult(JSONObject result) {
        try {
            // Fails with a JSONException when the opponent has no score
            result.getJSONObject("opponent").getInt("score");
            String typeId = result.getString("id");
            JSONArray events = LocationTracker.getInstance().getEvents();

            for(int i = 0; i < events.length(); ++i) {
                JSONObject event = events.getJSONObject(i);
                if (event.getString("tournament_type_id").compareTo(typeId) == 0) {
                    event.put("opponent", result.getJSONObject("opponent"));
                    LocationTracker.getInstance().setCurrentTournament(event);
                    String tournamentId = result.getString("tournament_ic");
                    Manager manager = Manager.getInstance();
                    manager.enterTournament(null, tournamentId, new TournamentRequestCallback(this, manager, tournamentId));
                    break;
                }
            }

            LocationTracker.getInstance().removeTournament(result.getString("tournament_ic"));
        } catch (JSONException e) {
            Mint.logException(e);
        }

    }

    @Override
    public void onDecline(String tournamentId) {
        LocationTracker.getInstance().removeTournament(tournamentId);
        dialog.showPendingChallenges();
        dialog.updateChallengeBadge();
    }

    @Override
    public void onBlock(String tournamentId) {
        LocationTracker.getInstance().removeTournament(tournamentId);
        dialog.showPendingChallenges();
        dialog.updateChallengeBadge();
    }

    final NotificationDialog dialog;
}
