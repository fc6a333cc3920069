/*
 * Reacts to a successful API response by opening an in-app WebViewDialog when it has a "webview"
 * object and an external browser when it has a "browser" object; one response can trigger both.
 * The owning MainMenuDialog's controls stay disabled while the WebViewDialog is open, and
 * ReenableOnDismiss turns them back on. API errors are only logged.
 */
package today.bitplay.sdk.dialog;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import today.bitplay.sdk.api.ApiResponse;

/**
 * Handles the "webview" and "browser" actions of an API response.
 */

class ActionHandler2 extends ApiResponse {
    /**
     * Menu dialog whose activity launches the views and whose controls are toggled.
     */
    final MainMenuDialog owner;

    ActionHandler2(MainMenuDialog owner, Activity activity) {
        super(activity);
        this.owner = owner;
    }

    @Override
    public void onSuccess(JSONObject response) {

        // Open the WebViewDialog
        if(response.has("webview")) {
            try {
                // Paired with ReenableOnDismiss, which calls setControlsEnabled(true) once the WebViewDialog
                // is dismissed.
                owner.setControlsEnabled(false);
                WebViewDialog dialog = new WebViewDialog(
                    owner.activity,
                    response.getJSONObject("webview").getString("title"),
                    response.getJSONObject("webview").getString("url")
                );
                dialog.show();
                dialog.setOnDismissListener(new ReenableOnDismiss(this));
            } catch (JSONException e) {
                e.printStackTrace();
                // A missing "title" or "url" in the webview object lands here; controls are
                // re-enabled because no dialog exists whose dismissal would do it.
                owner.setControlsEnabled(true);
            }
        }

        // Open an external browser
        if(response.has("browser")) {
            try {
                JSONObject browserData = response.getJSONObject("browser");
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(browserData.getString("url")));
                owner.activity.startActivity(i);
            } catch (JSONException e) {
                // A missing "url" in the browser object is only printed, and nothing opens.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onApiError(String errorCode, String errorMessage, Object additionalData) {
        // The guard keeps a null message out of Log.e; the error code and additional data are not
        // used.
        if (errorMessage != null) {
            Log.e(MainMenuDialog.TAG, errorMessage);
        }
    }
}
