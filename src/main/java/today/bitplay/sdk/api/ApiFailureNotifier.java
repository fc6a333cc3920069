/*
 * Reports a failed request to the listener's ApiResponse as a network error; only the throwable's
 * message, possibly null, is passed on.
 */
package today.bitplay.sdk.api;

class ApiFailureNotifier implements Runnable {
    final ApiResponseListener listener;
    final Throwable cause;

    ApiFailureNotifier(ApiResponseListener listener, Throwable cause) {
        this.listener = listener;
        this.cause = cause;
    }

    @Override
    public void run() {
        listener.apiResponse.onNetworkError(cause.getMessage());
    }
}
