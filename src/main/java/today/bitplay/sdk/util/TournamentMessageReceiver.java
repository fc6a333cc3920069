/*
 * Receives tournament broadcasts, parses the JSON in the intent's Parse data extra, and branches
 * on its message field. Each branch updates the tracker's user object or tournament list, then
 * posts a matching notifier Runnable to the activity's UI thread when listeners exist. For
 * tournament results, player updates and player assignment, a message that arrives with no
 * listeners is queued in the dispatcher under its PushNotificationType. Any exception is printed
 * and ends handling.
 */
package today.bitplay.sdk.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import org.json.JSONObject;

import today.bitplay.sdk.StringResources;

class TournamentMessageReceiver extends BroadcastReceiver {

    final PushNotificationDispatcher dispatcher;

    TournamentMessageReceiver(PushNotificationDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            String action = intent.getAction();
            // A null action would throw here and be swallowed by the catch.
            if (action.compareTo("com.battledude.TOURNAMENT_MESSAGE") == 0) {
                String json = intent.getExtras().getString("com.parse.Data");
                JSONObject data = new JSONObject(json);
                String message = data.getString("message");
                // This is an exact, case-sensitive match, unlike the equalsIgnoreCase checks
                // below, and each following if is tested in turn.
                if (message.compareTo("head_to_head_challenge") == 0) {
                    JSONObject message_data = data.getJSONObject("message_data");
                    // The tournament is recorded before the listener check, so it is kept even
                    // when nobody is notified and nothing is queued.
                    LocationTracker.getInstance().addTournament(message_data);
                    if (dispatcher.mListener.size() > 0) {
                        dispatcher.mActivity.runOnUiThread(new HeadToHeadChallengeNotifier(this, message_data));
                    }
                }
                if(message.equalsIgnoreCase("tickets_purchased")) {
                	JSONObject message_data = data.getJSONObject("message_data");
                	String ticketBalance = message_data.getString("ticket_balance");
                	LocationTracker.getInstance().getUserObject().put("tickets", ticketBalance);
                	if (dispatcher.mListener.size() > 0) {
                		dispatcher.mActivity.runOnUiThread(new TicketsPurchasedNotifier(this));
                	}
                }
                if (message.equalsIgnoreCase("deposit_received")) {
                    JSONObject message_data = data.getJSONObject("message_data");
                    // Here the balance and amount sit inside message_data, whereas DepositReceiver
                    // reads them from the top level, with the key btc_received instead of
                    // btc_amount.
                    String btc_acct_balance = message_data.getString("btc_account_balance");
                    LocationTracker.getInstance().getUserObject().put("btc_account_balance", btc_acct_balance);
                    if (dispatcher.mListener.size() > 0) {
                        dispatcher.mActivity.runOnUiThread(new DepositReceivedNotifier(this));
                    }

                    // The toast shows even with no listeners. If btc_amount is missing, the
                    // balance is already stored and listeners already scheduled, but no toast
                    // appears.
                    String btc_received = message_data.getString("btc_amount");
                    Toast.makeText(
                        dispatcher.mActivity.getBaseContext(), 
                        String.format(dispatcher.mActivity.getResources().getString(StringResources.btc_received_toast), btc_received), 
                        Toast.LENGTH_LONG)
                    .show();
                }
                // startsWith accepts any message that begins with tournament_results. The balance
                // is read from the top level of the payload, not from message_data.
                if (message.startsWith("tournament_results")) {
                    String btc_acct_balance = data.getString("btc_account_balance");
                    LocationTracker.getInstance().getUserObject().put("btc_account_balance", btc_acct_balance);
                    if (dispatcher.mListener.size() > 0) {
                        dispatcher.mActivity.runOnUiThread(new TournamentResultsNotifier(this, data));
                    } else {
                        // The whole payload is queued, so a later consumer gets the same data that
                        // TournamentResultsNotifier would have passed on.
                        dispatcher.mQueuedPushNotifications.put(
                                PushNotificationType.TOURNAMENT_RESULTS, 
                                new QueuedPushNotification(
                                    dispatcher, 
                                    PushNotificationType.TOURNAMENT_RESULTS, 
                                    data));
                    }
                }
                if (message.compareTo("update_tournament_players") == 0) {
                    if (dispatcher.mListener.size() > 0) {
                        dispatcher.mActivity.runOnUiThread(new UpdateTournamentPlayersNotifier(this, data));
                    } else {
                        dispatcher.mQueuedPushNotifications.put(
                                PushNotificationType.UPDATE_TOURNAMENT_PLAYER, 
                                new QueuedPushNotification(
                                    dispatcher, 
                                    PushNotificationType.UPDATE_TOURNAMENT_PLAYER, 
                                    data));
                    }
                }
                if (message.compareTo("assign_tournament_player") == 0) {
                    if (dispatcher.mListener.size() > 0) {
                        dispatcher.mActivity.runOnUiThread(new AssignTournamentPlayerNotifier(this, data));
                    } else {
                        dispatcher.mQueuedPushNotifications.put(
                                PushNotificationType.ASSIGN_TOURNAMENT_PLAYER, 
                                new QueuedPushNotification(
                                    dispatcher, 
                                    PushNotificationType.ASSIGN_TOURNAMENT_PLAYER, 
                                    data));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
