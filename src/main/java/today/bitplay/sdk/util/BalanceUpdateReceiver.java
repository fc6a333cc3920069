/*
 * Receives balance-update broadcasts and parses the JSON in the intent's Parse data extra. It
 * stores the new btc_account_balance on the tracker's user object and, if any listener is
 * registered, posts a BalanceUpdateNotifier to the activity's UI thread.
 */
package today.bitplay.sdk.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import org.json.JSONObject;

class BalanceUpdateReceiver extends BroadcastReceiver {

    final PushNotificationDispatcher dispatcher;

    BalanceUpdateReceiver(PushNotificationDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            String action = intent.getAction();
            // compareTo equal to zero is an exact match. A null action throws here and is
            // swallowed by the catch below.
            if (action.compareTo("com.battledude.UPDATE_ACCOUNT_BALANCE") == 0) {
                String json = intent.getExtras().getString("com.parse.Data");
                JSONObject data = new JSONObject(json);
                String btc_acct_balance = data.getString("btc_account_balance");

                LocationTracker.getInstance().getUserObject().put("btc_account_balance", btc_acct_balance);
                // With no listeners the balance is still stored, but nothing is posted or queued
                // for later.
                if (dispatcher.mListener.size() > 0) {
                    dispatcher.mActivity.runOnUiThread(new BalanceUpdateNotifier(this));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
