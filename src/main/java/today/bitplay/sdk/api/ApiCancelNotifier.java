/*
 * Forwards a cancelled request to the listener's ApiResponse.onCanceled when run;
 * ApiResponseListener posts it to the UI thread.
 */
package today.bitplay.sdk.api;

class ApiCancelNotifier implements Runnable {
    final ApiResponseListener listener;

    ApiCancelNotifier(ApiResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.apiResponse.onCanceled();
    }
}
