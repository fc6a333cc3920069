/*
 * Two-outcome callback for a prompt: confirmed or dismissed.
 */
package today.bitplay.sdk.callback;

public interface ConfirmCallback {
    void onConfirm();

    void onDismiss();
}
