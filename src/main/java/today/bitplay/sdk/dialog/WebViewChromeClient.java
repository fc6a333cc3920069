package today.bitplay.sdk.dialog;

import android.app.Activity;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import today.bitplay.sdk.StringResources;

/**
 * App listener to handle dialogs from the web page (onJsAlert).
 *
 */
class WebViewChromeClient extends WebChromeClient {

    final WebViewDialog dialog;
    final Activity activity;

    WebViewChromeClient(WebViewDialog dialog, Activity activity) {

        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {

        new ConfirmDialog(this.dialog.activity, this.activity.getText(StringResources.icon_bullhorn).toString(), this.activity.getText(StringResources.alert).toString(), message).show();
        // The page goes on at once; the alert stays on screen until it is closed.
        result.confirm();
        return true;
    }
}
