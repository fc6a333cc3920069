/*
 * Runnable posted to the UI thread for a tournament_results message. For each dispatcher listener
 * it calls onLoginRequested and then onLoginSucceeded with the full payload, both with the
 * dispatcher's activity.
 */
package today.bitplay.sdk.util;

import org.json.JSONObject;

class TournamentResultsNotifier implements Runnable {

    final TournamentMessageReceiver receiver;
    final JSONObject message;

    TournamentResultsNotifier(TournamentMessageReceiver receiver, JSONObject message) {
        this.receiver = receiver;
        this.message = message;
    }

    @Override
    public void run() {
        for (int i = 0; i < receiver.dispatcher.mListener.size(); i++) {
            receiver.dispatcher.mListener.get(i).onLoginRequested(receiver.dispatcher.mActivity);
            receiver.dispatcher.mListener.get(i).onLoginSucceeded(receiver.dispatcher.mActivity, message);
        }
    }
}
