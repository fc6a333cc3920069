/*
 * Passes a server-reported error's id and message, plus the optional metadata string, to the
 * listener's ApiResponse.onApiError.
 */
package today.bitplay.sdk.api;

import org.json.JSONException;
import org.json.JSONObject;

class ApiErrorNotifier implements Runnable {
    final ApiResponseListener listener;
    final JSONObject error;
    final String metadata;

    ApiErrorNotifier(ApiResponseListener listener, JSONObject error, String metadata) {
        this.listener = listener;
        this.error = error;
        this.metadata = metadata;
    }

    @Override
    public void run() {
        try {
            // A missing id or message makes getString throw, so onApiError is skipped and only the
            // trace is printed.
            listener.apiResponse.onApiError(error.getString("id"), error.getString("message"), metadata);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
