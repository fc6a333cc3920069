/*
 * Checks three things under Robolectric. The terms page opened from AuthDialog loads
 * LocationTracker's terms URL. Its WebChromeClient answers JavaScript alerts, and its
 * WebViewClient keeps hold of a link that no app can open. Lastly, BitPlayWebviewActivity loads
 * the url extra it is started with.
 */
package today.bitplay.sdk.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static today.bitplay.sdk.dialog.Screens.click;
import static today.bitplay.sdk.dialog.Screens.text;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.webkit.JsResult;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import today.bitplay.sdk.StringResources;
import today.bitplay.sdk.ViewIds;
import today.bitplay.sdk.util.LocationTracker;
import today.bitplay.sdk.view.BitPlayWebviewActivity;

@RunWith(RobolectricTestRunner.class)
public class WebScreensTest {

    /** The terms page from the sign-in chooser, and the web page activity, load their addresses. */
    @Test
    public void theTermsPageAndTheWebActivityLoadTheirPages() throws Exception {
        Activity activity = Screens.signedIn();
        AuthDialog auth = new AuthDialog(activity, 0);
        auth.show();
        // The terms link is expected to open a dialog titled with the terms string and holding a
        // WebView.
        Dialog terms = click(auth, ViewIds.terms_link);
        assertEquals(activity.getString(StringResources.webview_terms_title), text(terms, ViewIds.title));
        WebView termsPage = (WebView) terms.findViewById(ViewIds.webView);
        assertEquals(LocationTracker.getInstance().getTermsUrl(), shadowOf(termsPage).getLastLoadedUrl());

        // An alert is answered, so the page goes on; a link that no app takes leaves the page as it is.
        List<JsResult> answered = new ArrayList<>();
        // The JsResult hands itself to this receiver once it is confirmed or cancelled, so the
        // list shows whether the alert was answered.
        JsResult alert = new JsResult(answered::add);
        assertTrue(shadowOf(termsPage).getWebChromeClient().onJsAlert(termsPage, "https://pages.example", "Saved", alert));
        assertEquals(Collections.singletonList(alert), answered);
        // checkActivities(true) makes Robolectric throw when an intent matches no activity, which
        // makes the tel: link one that no app takes.
        shadowOf(activity.getApplication()).checkActivities(true);
        // true means the client handled the link itself and the WebView does not load it.
        assertTrue(shadowOf(termsPage).getWebViewClient().shouldOverrideUrlLoading(termsPage, "tel:5551234"));

        Intent page = new Intent(activity, BitPlayWebviewActivity.class).putExtra("url", "https://pages.example/news");
        // setup runs the activity through create, start and resume, so its page has loaded before
        // the view is read.
        Activity web = Robolectric.buildActivity(BitPlayWebviewActivity.class, page).setup().get();
        assertEquals("https://pages.example/news", shadowOf((WebView) web.findViewById(ViewIds.webView)).getLastLoadedUrl());
    }
}
