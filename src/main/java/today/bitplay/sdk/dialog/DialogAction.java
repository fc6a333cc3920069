/*
 * Holds the confirm dialog; subclasses supply what happens on confirm and on cancel.
 */
package today.bitplay.sdk.dialog;

public abstract class DialogAction {
    final ConfirmDialog dialog;

    public DialogAction(ConfirmDialog dialog) {
        this.dialog = dialog;
    }

    public abstract void onConfirm();
    public abstract void onCancel();
}
