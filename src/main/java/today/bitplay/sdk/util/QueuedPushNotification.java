/*
 * Holds a push message saved while no listener was registered: its kind, its JSON payload, and the
 * time it was queued in milliseconds since the epoch, stamped in the constructor.
 * TournamentMessageReceiver stores these in the dispatcher's queue, keyed by kind.
 */
package today.bitplay.sdk.util;

import java.util.Date;

import org.json.JSONObject;

class QueuedPushNotification {

    private PushNotificationType type;
    private JSONObject payload;
    private long queuedAt;

    final PushNotificationDispatcher dispatcher;

    public QueuedPushNotification(PushNotificationDispatcher dispatcher,
            PushNotificationType type, JSONObject payload) {
        super();
        this.dispatcher = dispatcher;
        this.type = PushNotificationType.NONE;
        this.payload = null;
        this.type = type;
        this.payload = payload;
        queuedAt = new Date().getTime();
    }

    public PushNotificationType getType() {
        return type;
    }

    public JSONObject getPayload() {
        return payload;
    }

    public long getQueuedAt() {
        return queuedAt;
    }
}
