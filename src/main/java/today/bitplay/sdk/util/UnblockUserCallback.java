/*
 * Handles the unblock-user API reply. On success it runs removeBlockedUser in the bridge's web
 * view with the id from the reply; on error it only logs.
 */
package today.bitplay.sdk.util;

import android.app.Activity;
import android.util.Log;
import android.webkit.WebView;

import com.splunk.mint.Mint;

import org.json.JSONObject;

import today.bitplay.sdk.StringResources;
import today.bitplay.sdk.ViewIds;
import today.bitplay.sdk.api.ApiResponse;

class UnblockUserCallback extends ApiResponse {

    final WebViewJavaScriptInterface jsInterface;

    UnblockUserCallback(WebViewJavaScriptInterface jsInterface, Activity activity) {
        super(activity);
        this.jsInterface = jsInterface;
    }

    @Override
    public void onSuccess(JSONObject data) {
        try {
            // A missing blocked_user_id or a missing web view throws here. The exception is logged
            // to Mint and the page is left unchanged.
            String blockedUserId = data.getString("blocked_user_id");
            WebView webView = (WebView) jsInterface.mWebViewDialog.findViewById(ViewIds.webView);
            String script = String.format("javascript:removeBlockedUser('%s')", blockedUserId);
            Log.i("Webview", "Javascript URL: " + script);
            webView.loadUrl(script);
        }
        catch (Exception e) {
            Mint.logException(e);
            e.printStackTrace();
        }
    }

    @Override
    public void onApiError(String code, String message, Object extras) {
        // A null message is replaced by the localized unexpected-error text.
        Log.e("unblockUser", message == null ? jsInterface.mActivity.getText(StringResources.unexpected_error).toString() : message);
    }
}
