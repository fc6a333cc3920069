/*
 * Receives deposit broadcasts and parses the JSON in the intent's Parse data extra. It stores the
 * new balance on the tracker's user object, asks the dispatcher to update the account balance, and
 * shows a long toast with the amount received. Any failure on the way, such as a missing key, is
 * printed and dropped.
 */
package today.bitplay.sdk.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import org.json.JSONObject;

import today.bitplay.sdk.StringResources;

class DepositReceiver extends BroadcastReceiver {

    final PushNotificationDispatcher dispatcher;

    DepositReceiver(PushNotificationDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            String action = intent.getAction();
            if (action.compareTo("com.battledude.RECEIVED_DEPOSIT") == 0) {
                String json = intent.getExtras().getString("com.parse.Data");
                JSONObject data = new JSONObject(json);
                String btc_acct_balance = data.getString("btc_account_balance");
                LocationTracker.getInstance().getUserObject().put("btc_account_balance", btc_acct_balance);
                // This runs whether or not listeners are registered, unlike the listener-gated
                // notifications in the other receivers.
                dispatcher.updateAccountBalance();

                // The amount is read only after the balance is stored, so a payload without
                // btc_received still updates the balance but shows no toast.
                String btc_received = data.getString("btc_received");
                Toast.makeText(
                        dispatcher.mActivity.getBaseContext(),
                        String.format(dispatcher.mActivity.getResources().getString(StringResources.btc_received_toast), btc_received),
                        Toast.LENGTH_LONG)
                        .show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
