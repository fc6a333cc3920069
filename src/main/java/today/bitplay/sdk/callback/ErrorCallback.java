/*
 * Single-method callback that receives an error message.
 */
package today.bitplay.sdk.callback;

public interface ErrorCallback {
    void onError(String errorMessage);
}
