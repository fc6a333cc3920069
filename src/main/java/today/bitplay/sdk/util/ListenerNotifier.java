/*
 * Runnable that calls onLoginRequested, with the dispatcher's activity, on each listener in the
 * dispatcher's list as it stands when run executes.
 */
package today.bitplay.sdk.util;

class ListenerNotifier implements Runnable {

    final PushNotificationDispatcher dispatcher;

    ListenerNotifier(PushNotificationDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public void run() {
        for (int i = 0; i < dispatcher.mListener.size(); i++) {
            dispatcher.mListener.get(i).onLoginRequested(dispatcher.mActivity);
        }
    }
}
