/*
 * Routes a server reply for one tournament-entry step to its TournamentEntry, choosing the entry
 * method by the step code given at construction.
 */
package today.bitplay.sdk;

import android.app.Activity;

import org.json.JSONObject;

import today.bitplay.sdk.api.ApiResponse;

/**
 * Reply to one server step of a tournament entry (enter, start, end), handed to the entry.
 */
class TournamentStepCallback extends ApiResponse {

    static final int ENTER = 0;
    static final int START = 1;
    static final int END = 2;

    final TournamentEntry entry;
    final int step;

    TournamentStepCallback(TournamentEntry entry, Activity activity, int step) {
        super(activity);
        this.entry = entry;
        this.step = step;
    }

    @Override
    public void onSuccess(JSONObject data) {
        // A successful END reply matches neither branch and is dropped.
        if (step == ENTER) {
            entry.onEntered(data);
        } else if (step == START) {
            entry.onStarted(data);
        }
    }

    @Override
    public void onApiError(String errorId, String errorMessage, Object metadata) {
        // Errors pass the step along, so one refused method serves all three steps.
        entry.refused(step, errorId, errorMessage);
    }
}
