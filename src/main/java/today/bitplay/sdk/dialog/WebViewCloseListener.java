package today.bitplay.sdk.dialog;

import android.view.View;

/**
 * App listener to handle closing the WebView.
 *
 */
class WebViewCloseListener implements View.OnClickListener {

    final WebViewDialog owner;

    WebViewCloseListener(WebViewDialog owner) {

        this.owner = owner;
    }

    @Override
    public void onClick(View view) {

        this.owner.dismiss();
    }
}
