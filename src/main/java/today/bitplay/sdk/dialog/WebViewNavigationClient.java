/*
 * For each link the WebView follows, decides whether the page loads in place, opens in another app
 * or closes the dialog. It also lifts WebViewDialog's blocker when a page finishes.
 */
package today.bitplay.sdk.dialog;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import today.bitplay.sdk.ViewIds;

/**
 * App listener to handle navigation inside the web page.
 *
 */
class WebViewNavigationClient extends WebViewClient {

    final WebViewDialog dialog;

    WebViewNavigationClient(WebViewDialog dialog) {

        this.dialog = dialog;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {

        // Returning true stops the WebView from loading the URL itself; only the http/https branch
        // sets this to false.
        boolean result = true;

        // This exact address is the page's signal to close the dialog and is never loaded.
        if (url.equals("http://portal.example/close")) {
            this.dialog.dismiss();
        }
        else if (url.startsWith("market:"))
        {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            // If the activity cannot start, for example because no app handles the URI, the error
            // is only printed; the dialog is dismissed either way.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                this.dialog.activity.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }

            this.dialog.dismiss();
        }
        else if (!url.toLowerCase().startsWith("http:") && !url.toLowerCase().startsWith("https:")) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            try {
                this.dialog.activity.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {

            // The blocker stays up until onPageFinished.
            this.dialog.findViewById(ViewIds.ui_blocker).setVisibility(View.VISIBLE);
            this.dialog.findViewById(ViewIds.webView).setEnabled(false);

            result = false;
        }

        return result;
    }

    @Override
    public void onPageFinished(WebView view, String url) {

        this.dialog.findViewById(ViewIds.ui_blocker).setVisibility(View.GONE);
        this.dialog.findViewById(ViewIds.webView).setEnabled(true);
    }
}
