/*
 * Runnable that parses a JSON string into a head-to-head dialog on the bridge's activity, sets a
 * ChallengeResponseHandler as its listener and shows it. If the JSON is malformed, the exception
 * goes to Mint and no dialog is shown.
 */
package today.bitplay.sdk.util;

import android.util.Log;

import com.splunk.mint.Mint;

import org.json.JSONException;
import org.json.JSONObject;

import today.bitplay.sdk.StringResources;
import today.bitplay.sdk.dialog.ActionHandler;
import today.bitplay.sdk.dialog.HeadToHeadDialog;

class BlockedUserDialogTask implements Runnable {

    final WebViewJavaScriptInterface jsInterface;
    final String json;

    BlockedUserDialogTask(WebViewJavaScriptInterface jsInterface, String json) {
        this.jsInterface = jsInterface;
        this.json = json;
    }

    @Override
    public void run() {
        Log.i("Webview", json);
        try {
            final JSONObject data = new JSONObject(json);
            final HeadToHeadDialog dialog = new HeadToHeadDialog(jsInterface.mActivity, data, StringResources.head_to_head_title);

            // The same dialog is passed both as the handler's base dialog and as the one it
            // dismisses. The parsed data goes along for the handler's decline and block actions.
            ActionHandler handler = new ChallengeResponseHandler(BlockedUserDialogTask.this, dialog, dialog, data);

            dialog.setListener(handler);
            dialog.show();

        }
        catch (JSONException ex) {
            Mint.logException(ex);
            ex.printStackTrace();
        }
    }

}
