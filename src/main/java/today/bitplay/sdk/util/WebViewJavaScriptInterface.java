package today.bitplay.sdk.util;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import com.splunk.mint.Mint;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import today.bitplay.sdk.api.ServerApi;
import today.bitplay.sdk.dialog.WebViewDialog;

/**
 * The "app" object that the SDK's web pages call: open a tournament against an opponent, open a
 * head-to-head challenge, block or unblock a user. Page calls arrive on a WebView thread, so the
 * dialogs are opened on the UI thread.
 */
public class WebViewJavaScriptInterface {

    final Activity mActivity;
    final WebViewDialog mWebViewDialog;

    public WebViewJavaScriptInterface(Activity activity, WebViewDialog webViewDialog) {
        this.mActivity = activity;
        this.mWebViewDialog = webViewDialog;
    }

    /**
     * Offers the tournament in tournamentJson against the given opponent.
     */
    @JavascriptInterface
    public void showTournament(String instanceCode, String profilePic, String username, String tournamentJson) {
        try {
            JSONObject tournament = new JSONObject(tournamentJson);
            mActivity.runOnUiThread(new OpponentDialogTask(this, instanceCode, profilePic, username, tournament));
        } catch (JSONException e) {
            Mint.logException(e);
            e.printStackTrace();
        }
    }

    /**
     * Shows the head-to-head challenge in challengeJson.
     */
    @JavascriptInterface
    public void showChallenge(String challengeJson) {
        mActivity.runOnUiThread(new BlockedUserDialogTask(this, challengeJson));
    }

    /**
     * Blocks the challenger of the given head-to-head tournament.
     */
    @JavascriptInterface
    public void blockUser(String tournamentIc) {
        try {
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("tournament_ic", tournamentIc);
            ServerApi.blockUser(params, new BlockUserCallback(this, mActivity));
        } catch (Exception e) {
            Mint.logException(e);
            e.printStackTrace();
        }
    }

    /**
     * Unblocks a user; on success the page removes the user from its list.
     */
    @JavascriptInterface
    public void unblockUser(String blockedUserId) {
        try {
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("blocked_user_id", blockedUserId);
            ServerApi.unblockUser(params, new UnblockUserCallback(this, mActivity));
        } catch (Exception e) {
            Mint.logException(e);
            e.printStackTrace();
        }
    }
}
