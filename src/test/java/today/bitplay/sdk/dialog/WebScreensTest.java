package today.bitplay.sdk.dialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static today.bitplay.sdk.dialog.Screens.click;
import static today.bitplay.sdk.dialog.Screens.text;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;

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
        Dialog terms = click(auth, ViewIds.terms_link);
        assertEquals(activity.getString(StringResources.webview_terms_title), text(terms, ViewIds.title));
        assertEquals(LocationTracker.getInstance().getReferrer(),
                shadowOf((WebView) terms.findViewById(ViewIds.webView)).getLastLoadedUrl());

        Intent page = new Intent(activity, BitPlayWebviewActivity.class).putExtra("url", "https://pages.example/news");
        Activity web = Robolectric.buildActivity(BitPlayWebviewActivity.class, page).setup().get();
        assertEquals("https://pages.example/news", shadowOf((WebView) web.findViewById(ViewIds.webView)).getLastLoadedUrl());
    }
}
