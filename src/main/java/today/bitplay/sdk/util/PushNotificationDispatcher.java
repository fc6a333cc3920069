package today.bitplay.sdk.util;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import today.bitplay.sdk.callback.AuthCallback;

/**
 * Receives the push broadcasts (tournament messages, balance updates, deposits) and hands them to
 * the registered listeners on the UI thread. Tournament messages that arrive while no listener is
 * registered are queued (the latest of each type) and handed to the next listener that registers.
 */
public class PushNotificationDispatcher {

    static final String TAG = "PushNotificationDispatcher";

    final Activity mActivity;
    final List<AuthCallback> mListener = new ArrayList<AuthCallback>();
    final Map<PushNotificationType, QueuedPushNotification> mQueuedPushNotifications =
            new EnumMap<PushNotificationType, QueuedPushNotification>(PushNotificationType.class);

    private final TournamentMessageReceiver tournamentReceiver;

    public PushNotificationDispatcher(Activity activity) {
        mActivity = activity;
        tournamentReceiver = new TournamentMessageReceiver(this);
        register(tournamentReceiver, "com.battledude.TOURNAMENT_MESSAGE");
        register(new BalanceUpdateReceiver(this), "com.battledude.UPDATE_ACCOUNT_BALANCE");
        register(new DepositReceiver(this), "com.battledude.RECEIVED_DEPOSIT");
    }

    private void register(BroadcastReceiver receiver, String action) {
        IntentFilter filter = new IntentFilter(action);
        // The push library re-broadcasts each message to this package only.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            mActivity.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            mActivity.registerReceiver(receiver, filter);
        }
    }

    public void addListener(AuthCallback listener) {
        if (listener == null || mListener.contains(listener)) {
            return;
        }
        mListener.add(listener);

        for (QueuedPushNotification queued : mQueuedPushNotifications.values()) {
            switch (queued.getType()) {
                case TOURNAMENT_RESULTS:
                    mActivity.runOnUiThread(new TournamentResultsNotifier(tournamentReceiver, queued.getPayload()));
                    break;
                case UPDATE_TOURNAMENT_PLAYER:
                    mActivity.runOnUiThread(new UpdateTournamentPlayersNotifier(tournamentReceiver, queued.getPayload()));
                    break;
                case ASSIGN_TOURNAMENT_PLAYER:
                    mActivity.runOnUiThread(new AssignTournamentPlayerNotifier(tournamentReceiver, queued.getPayload()));
                    break;
                default:
                    break;
            }
        }
        mQueuedPushNotifications.clear();
    }

    public void removeListener(AuthCallback listener) {
        mListener.remove(listener);
    }

    /**
     * The balance in the stored user has changed: every listener refreshes what it shows.
     */
    public void updateAccountBalance() {
        mActivity.runOnUiThread(new ListenerNotifier(this));
    }
}
