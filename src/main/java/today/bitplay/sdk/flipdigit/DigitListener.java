/*
 * Notified with a spinner's id once its digit stops flipping on target.
 */
package today.bitplay.sdk.flipdigit;

public interface DigitListener {
    void onDigitSettled(int spinnerId);
}
