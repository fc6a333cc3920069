/*
 * Outcome hooks for a TextEditDialog; onSubmitted and a cancel-button onCanceled leave the dialog
 * open for the implementation to close.
 */
package today.bitplay.sdk.dialog;

public abstract class TextEditCallback {
    final TextEditDialog dialog;

    public TextEditCallback(TextEditDialog parent) {
        this.dialog = parent;
    }

    public abstract void onCanceled();

    public abstract void onSubmitted(String value);
}
