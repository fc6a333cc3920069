/*
 * Shows a web page in a full-screen dialog with an optional title bar and a close icon. From the
 * start of each load until WebViewNavigationClient.onPageFinished, a blocker covers the WebView
 * and the WebView is disabled, so a half-loaded page takes no input. The back key steps through
 * the page history before it closes the dialog.
 */
package today.bitplay.sdk.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.TextView;

import today.bitplay.sdk.LayoutIds;
import today.bitplay.sdk.StyleIds;
import today.bitplay.sdk.ViewIds;
import today.bitplay.sdk.util.LocationTracker;
import today.bitplay.sdk.util.WebViewJavaScriptInterface;

/**
 * Opens a URL in a WebView. The dialog blocks the UI until the page finishes loading.
 *
 */
public class WebViewDialog extends Dialog {

    private Boolean closable = true;
    /**
     * Starts as false and is returned by getReady; nothing in this class changes it.
     */
    public Boolean ready = false;
    /**
     * Package-visible so that the navigation and chrome clients can start activities and create
     * dialogs from it.
     */
    Activity activity;

    /**
     * Constructor.
     * @param activity The host activity.
     */
    public WebViewDialog(Activity activity, String titleText, String url) {

        super(activity, StyleIds.dialog_full_screen);
        this.activity = activity;

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().getAttributes().windowAnimations = StyleIds.BitPlayAnimations_LeftWindow;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.dimAmount = 0.5F;
        getWindow().setAttributes(params);

        setContentView(LayoutIds.bitplay_dialog_webview);
        // Touching outside does nothing and cancelling is off; the back key is handled by
        // onBackPressed instead.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        TextView icon = (TextView) findViewById(ViewIds.webview_icon);

        icon.setTypeface(LocationTracker.getInstance().getTypeface());
        icon.setOnClickListener(new WebViewCloseListener(this));

        TextView titleView = (TextView) findViewById(ViewIds.title);
        // A null title hides the whole title container instead of showing an empty bar.
        if (titleText != null) {
            titleView.setText(titleText);
        } else {
            findViewById(ViewIds.title_container).setVisibility(View.GONE);
        }

        WebView view = (WebView) findViewById(ViewIds.webView);
        view.setWebViewClient(new WebViewNavigationClient(this));
        view.setWebChromeClient(new WebViewChromeClient(this, activity));
        view.getSettings().setJavaScriptEnabled(true);
        view.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // Page scripts reach WebViewJavaScriptInterface under the name "app", and that interface
        // is given this dialog.
        view.addJavascriptInterface(new WebViewJavaScriptInterface(this.activity, this), "app");
        // The blocker goes up before loadUrl, so no input reaches the page until onPageFinished
        // removes it.
        findViewById(ViewIds.ui_blocker).setVisibility(View.VISIBLE);
        findViewById(ViewIds.webView).setEnabled(false);
        view.loadUrl(url);
    }

    @Override
    public void onBackPressed() {

        WebView view = (WebView) findViewById(ViewIds.webView);
        // Going back starts a new load, so the blocker returns until that page finishes; with no
        // history, back closes the dialog.
        if (view.canGoBack()) {
            findViewById(ViewIds.ui_blocker).setVisibility(View.VISIBLE);
            findViewById(ViewIds.webView).setEnabled(false);
            view.goBack();
        } else
            dismiss();
    }

    public Boolean getReady() {

        return this.ready;
    }
}
