/*
 * Runnable that BalanceUpdateReceiver posts to the UI thread after a balance change, calling
 * onLoginRequested with the dispatcher's activity on each dispatcher listener.
 */
package today.bitplay.sdk.util;

class BalanceUpdateNotifier implements Runnable {

    final BalanceUpdateReceiver receiver;

    BalanceUpdateNotifier(BalanceUpdateReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void run() {
        for (int i = 0; i < receiver.dispatcher.mListener.size(); i++) {
            receiver.dispatcher.mListener.get(i).onLoginRequested(receiver.dispatcher.mActivity);
        }
    }
}
