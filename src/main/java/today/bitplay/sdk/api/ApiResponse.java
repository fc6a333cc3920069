/*
 * Base callback that callers extend to receive an API request's outcome: subclasses implement
 * onSuccess and onApiError, while network and JSON failures go to UI-thread handlers whose
 * behaviour follows the finishOnError and showErrorDialog flags.
 */
package today.bitplay.sdk.api;

import android.app.Activity;
import android.util.Log;

import java.util.HashMap;

import org.json.JSONObject;

public abstract class ApiResponse {

    private static String TAG = "ApiResponse";
    Activity activity = null;
    private String errorMessage = null;
    private HashMap<String, String> params = null;
    /**
     * When set, a network or JSON failure ends by finishing the activity instead of calling
     * onApiError with null arguments.
     */
    boolean finishOnError = false;
    /**
     * True by default, so such failures show an error dialog unless the three-argument constructor
     * turns it off.
     */
    boolean showErrorDialog = true;

    abstract public void onApiError(String errorId, String errorMessage, Object metadata);

    abstract public void onSuccess(JSONObject data);

    public ApiResponse(Activity activity) {
        this.activity = activity;
    }

    public ApiResponse(Activity activity, boolean finishOnError) {
        this.activity = activity;
        this.finishOnError = finishOnError;
    }

    public ApiResponse(Activity activity, boolean finishOnError, boolean showErrorDialog) {
        this.activity = activity;
        this.finishOnError = finishOnError;
        this.showErrorDialog = showErrorDialog;
    }

    public Activity getActivity() {
        return activity;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setParams(HashMap<String, String> params) {
        this.params = params;
    }

    /**
     * Needs a non-null activity, because the handler is posted through it; a null message is only
     * logged, as No Message.
     */
    public void onNetworkError(String message) {
        activity.runOnUiThread(new NetworkErrorHandler(this));

        String msg = message;
        if (msg == null) msg = "No Message";
        Log.i(TAG, "network error: " + msg);
    }

    public void onJsonError(String responseString) {
        activity.runOnUiThread(new JsonErrorHandler(this, responseString));
        Log.i(TAG, responseString);
    }

    public void onCanceled() {
        Log.i(TAG, "canceled");
    }
}
