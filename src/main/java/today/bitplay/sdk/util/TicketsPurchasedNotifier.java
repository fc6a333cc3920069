/*
 * Runnable that TournamentMessageReceiver posts to the UI thread after a tickets_purchased
 * message, calling onLoginRequested with the dispatcher's activity on each dispatcher listener.
 */
package today.bitplay.sdk.util;

class TicketsPurchasedNotifier implements Runnable {

    final TournamentMessageReceiver receiver;

    TicketsPurchasedNotifier(TournamentMessageReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void run() {
        for (int i = 0; i < receiver.dispatcher.mListener.size(); i++) {
            receiver.dispatcher.mListener.get(i).onLoginRequested(receiver.dispatcher.mActivity);
        }
    }
}
