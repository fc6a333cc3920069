/*
 * Runnable that TournamentMessageReceiver posts to the UI thread to pass an
 * assign_tournament_player payload to each dispatcher listener through onRegistered, together with
 * the dispatcher's activity.
 */
package today.bitplay.sdk.util;

import org.json.JSONObject;

class AssignTournamentPlayerNotifier implements Runnable {

    final TournamentMessageReceiver receiver;
    final JSONObject message;

    AssignTournamentPlayerNotifier(TournamentMessageReceiver receiver, JSONObject message) {
        this.receiver = receiver;
        this.message = message;
    }

    @Override
    public void run() {
        for (int i = 0; i < receiver.dispatcher.mListener.size(); i++) {
            receiver.dispatcher.mListener.get(i).onRegistered(receiver.dispatcher.mActivity, message);
        }
    }
}
