/*
 * Runs when the web view dialog, opened for a LAUNCH_WEBVIEW load error, is dismissed. It
 * dismisses the main menu and finishes the host activity.
 */
package today.bitplay.sdk.dialog;

import android.content.DialogInterface;

class WebViewDismissListener implements DialogInterface.OnDismissListener {
    final MainMenuLoadCallback callback;

    WebViewDismissListener(MainMenuLoadCallback parent) {
        callback = parent;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        //Close the menu and finish the activity.
        callback.menu.dismiss();
        callback.menu.activity.finish();
    }
}
