/*
 * Activity holding a single WebView that loads the URL passed in its intent extras under "url".
 * JavaScript is enabled, and page navigation goes through a BitPlayWebViewClient built around this
 * activity.
 */
package today.bitplay.sdk.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import today.bitplay.sdk.LayoutIds;
import today.bitplay.sdk.ViewIds;

public class BitPlayWebviewActivity extends Activity {
	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.bitplay_activity_webview);
		final String url = getIntent().getExtras().getString("url");
		WebView webView = (WebView)findViewById(ViewIds.webView);
		webView.setWebViewClient(new BitPlayWebViewClient(this));
		webView.getSettings().setJavaScriptEnabled(true);
		webView.loadUrl(url);
	}
}
