/*
 * Opens the terms page URL held by LocationTracker in a WebViewDialog, using the terms title
 * string.
 */
package today.bitplay.sdk.dialog;

import android.view.View;

import today.bitplay.sdk.StringResources;
import today.bitplay.sdk.util.LocationTracker;

/**
 * App listener to handle opening the terms in a WebView.
 */
class OpenTermsListener implements View.OnClickListener {

    final AuthDialog owner;

    OpenTermsListener(AuthDialog owner) {

        this.owner = owner;
    }

    @Override
    public void onClick(View view) {

        String url = LocationTracker.getInstance().getTermsUrl();
        // If no terms URL is known, the click does nothing.
        if (url != null) {
            new WebViewDialog(this.owner.activity, this.owner.activity.getText(StringResources.webview_terms_title).toString(), url).show();
        }
    }
}
