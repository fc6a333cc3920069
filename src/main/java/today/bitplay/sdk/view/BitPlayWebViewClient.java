package today.bitplay.sdk.view;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Navigation inside BitPlayWebviewActivity: http and https pages load in place, the close address
 * finishes the activity, and any other link (market:, mailto:, …) opens in the app that handles it.
 */
class BitPlayWebViewClient extends WebViewClient {

    final Activity activity;

    BitPlayWebViewClient(Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.equals("http://portal.example/close")) {
            activity.finish();
            return true;
        }
        if (url.toLowerCase().startsWith("http:") || url.toLowerCase().startsWith("https:")) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (url.startsWith("market:")) {
            activity.finish();
        }
        return true;
    }
}
