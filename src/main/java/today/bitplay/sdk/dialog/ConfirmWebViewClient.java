/*
 * Routes link taps inside the app updater dialog's WebView. Two fixed updater URLs act as buttons.
 * The yes URL switches the dialog to its progress state and starts the APK download with a
 * completion task. The no URL dismisses the dialog. Any other link that is not http or https is
 * handed to other apps through a view intent, while ordinary web links load in the WebView itself.
 */
package today.bitplay.sdk.dialog;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class ConfirmWebViewClient extends WebViewClient {
    ConfirmWebViewClient(AppUpdaterDialog updaterDialog) {
        super();
        dialog = updaterDialog;
    }

    @Override
    public void onLoadResource(WebView view, String url) {
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        boolean handled;
        // Returning true stops the WebView from loading the URL, and false lets it load. For
        // example, a market: link is opened externally and returns true, while an https page
        // returns false.
        if (!url.equals("http://updater.example/yes") && !url.equals("http://updater.example/no")) {
            // Non-web links are handed to other apps
            if (!url.startsWith("http:") && !url.startsWith("https:")) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                try {
                    dialog.activity.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                handled = true;
            } else {
                handled = false;
            }
        } else {
            if (url.equals("http://updater.example/yes")) {
                dialog.showState(DownloadState.PROGRESS);
                CompletionTask task = new CompletionTask(dialog);
                dialog.startDownload(dialog.activity, dialog.apkUrl, dialog.apkFilename, dialog.apkSize, task);
            }

            if (url.equals("http://updater.example/no")) {
                dialog.dismiss();
            }

            handled = true;
        }

        return handled;
    }

    final AppUpdaterDialog dialog;
}
