package today.bitplay.sdk;

import android.app.Activity;

import com.splunk.mint.Mint;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import today.bitplay.sdk.api.ServerApi;
import today.bitplay.sdk.dialog.ActionBase;
import today.bitplay.sdk.dialog.ConfirmDialog;
import today.bitplay.sdk.dialog.MessageDialog;
import today.bitplay.sdk.util.LocationTracker;

/**
 * One tournament entry, from Manager.enterTournament to the end of its round:
 * 1. the location check (LocationTracker.getLocationDialog): while it shows a dialog, nothing is
 *    entered; confirming the location goes on with the entry;
 * 2. enter_tournament: the reply names the player's entry (player_ic, tournament_ic), which the
 *    progress reports read from the tracker's tournament player;
 * 3. start_tournament_game: the reply carries the round's level data and the first progress report
 *    (progress_report seconds, progress_index); the SDK dialogs close and the game plays the round;
 * 4. when the round is over: the progress reports stop and end_tournament_game sends the score.
 * A refused step shows its error and sends the user back to the details.
 */
class TournamentEntry {

    final Manager manager;
    final String instanceCode;
    final String tournamentIc;
    final DialogAction callback;
    private JSONObject player = null;

    TournamentEntry(Manager manager, String instanceCode, String tournamentIc, DialogAction callback) {
        this.manager = manager;
        this.instanceCode = instanceCode;
        this.tournamentIc = tournamentIc;
        this.callback = callback;
    }

    void start() {
        LocationTracker tracker = LocationTracker.getInstance();
        ActionBase locationDialog = tracker.getLocationDialog(manager.activity);
        if (locationDialog != null) {
            if (locationDialog instanceof ConfirmDialog) {
                ConfirmDialog confirm = (ConfirmDialog) locationDialog;
                confirm.setButtonListener(new LocationConfirmAction(this, confirm));
            } else {
                locationDialog.setOnDismissListener(new EntryStopListener(this, false));
            }
            locationDialog.show();
            return;
        }

        callback.onResult(false);
        try {
            HashMap<String, String> params = new HashMap<String, String>();
            JSONObject tournament = tracker.getCurrentTournament();
            if (tournament != null && tournament.has("tournament_type_id")) {
                params.put("tournament_type_id", tournament.getString("tournament_type_id"));
            }
            if (tournamentIc != null) {
                params.put("tournament_ic", tournamentIc);
            }
            if (instanceCode != null) {
                params.put("opponent_instance_code", instanceCode);
            }
            ServerApi.enterTournament(params, new TournamentStepCallback(this, manager.activity, TournamentStepCallback.ENTER));
        } catch (Exception e) {
            failed(e, StringResources.err_title_enter_tournament);
        }
    }

    void onEntered(JSONObject reply) {
        try {
            player = new JSONObject();
            player.put("player_ic", reply.getString("player_ic"));
            player.put("tournament_ic", reply.getString("tournament_ic"));
            LocationTracker.getInstance().setTournamentPlayer(player);

            ServerApi.startTournamentGame(playerParams(), new TournamentStepCallback(this, manager.activity, TournamentStepCallback.START));
        } catch (Exception e) {
            failed(e, StringResources.err_title_start_game);
        }
    }

    void onStarted(JSONObject reply) {
        List<Float> levelData = new ArrayList<Float>();
        try {
            JSONArray values = reply.getJSONArray("level_data");
            for (int i = 0; i < values.length(); i++) {
                levelData.add((float) values.getDouble(i));
            }
        } catch (JSONException e) {
            failed(e, StringResources.err_title_start_game);
            return;
        }

        // The entry went through: the SDK dialogs close and the game takes over.
        callback.onCancel();
        if (reply.has("progress_report")) {
            manager.progressReporter.start(reply.optLong("progress_report"), reply.optInt("progress_index"));
        }
        manager.engine.startRound(levelData, new RoundEndRunnable(this));
    }

    /**
     * On the UI thread, once the game is back at its menu.
     */
    void onRoundEnd() {
        manager.progressReporter.stop();
        try {
            HashMap<String, String> params = playerParams();
            params.put("score", manager.encryptPayload(String.valueOf(manager.engine.getScore())));
            ServerApi.endTournamentGame(params, new TournamentStepCallback(this, manager.activity, TournamentStepCallback.END));
        } catch (Exception e) {
            Mint.logException(e);
            e.printStackTrace();
            showError(StringResources.err_title_end_game, null, false);
        }
        callback.onDismiss();
    }

    private HashMap<String, String> playerParams() throws JSONException {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("tournament_player_ic", player.getString("player_ic"));
        params.put("tournament_ic", player.getString("tournament_ic"));
        return params;
    }

    private void failed(Exception e, int titleId) {
        Mint.logException(e);
        e.printStackTrace();
        showError(titleId, null, true);
    }

    /**
     * The server refused a step. Without an error id the failure has already been shown (network
     * or reply error), so the entry only stops.
     */
    void refused(int step, String errorId, String message) {
        int titleId = step == TournamentStepCallback.ENTER ? StringResources.err_title_enter_tournament
                : step == TournamentStepCallback.START ? StringResources.err_title_start_game
                : StringResources.err_title_end_game;
        boolean beforeRound = step != TournamentStepCallback.END;
        if (errorId == null) {
            if (beforeRound) {
                stop(true);
            }
        } else {
            showError(titleId, message, beforeRound);
        }
    }

    private void showError(int titleId, String message, boolean beforeRound) {
        Activity activity = manager.activity;
        String body = message != null ? message : activity.getResources().getString(StringResources.unexpected_error);
        MessageDialog dialog = new MessageDialog(activity, StyleIds.dialog_error,
                activity.getResources().getString(StringResources.icon_frown),
                activity.getResources().getString(titleId), body);
        dialog.setButtonColor(activity.getResources().getColor(ColorRes.error_round_button));
        if (beforeRound) {
            dialog.setOnDismissListener(new EntryStopListener(this, true));
        }
        dialog.show();
    }

    /**
     * The entry ends without a round: the dialog that asked for it can be used again and, after a
     * refusal, sends the user back to the details.
     */
    void stop(boolean backToDetails) {
        callback.onResult(true);
        if (backToDetails) {
            callback.onConfirm();
        }
    }
}
