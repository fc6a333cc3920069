/*
 * Runnable posted to the UI thread for an update_tournament_players message. It passes the whole
 * payload to each dispatcher listener through onLoginSucceeded, along with the dispatcher's
 * activity.
 */
package today.bitplay.sdk.util;

import org.json.JSONObject;

class UpdateTournamentPlayersNotifier implements Runnable {

    final TournamentMessageReceiver receiver;
    final JSONObject message;

    UpdateTournamentPlayersNotifier(TournamentMessageReceiver receiver, JSONObject message) {
        this.receiver = receiver;
        this.message = message;
    }

    @Override
    public void run() {
        for (int i = 0; i < receiver.dispatcher.mListener.size(); i++) {
            receiver.dispatcher.mListener.get(i).onLoginSucceeded(receiver.dispatcher.mActivity, message);
        }
    }
}
