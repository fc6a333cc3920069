/*
 * Hands a parsed successful response to the listener's ApiResponse.onSuccess when run on the UI
 * thread.
 */
package today.bitplay.sdk.api;

import org.json.JSONObject;

import today.bitplay.sdk.util.LocationTracker;

class ApiSuccessNotifier implements Runnable {
    final ApiResponseListener listener;
    final JSONObject data;

    ApiSuccessNotifier(ApiResponseListener listener, JSONObject data) {
        this.listener = listener;
        this.data = data;
    }

    @Override
    public void run() {
        // With no LocationTracker instance the result is dropped without any callback.
        if (LocationTracker.getInstance() != null) {
            listener.apiResponse.onSuccess(data);
        }
    }
}
