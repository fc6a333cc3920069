/*
 * Button handler for the decline error message: it dismisses the head-to-head dialog, whose result
 * is still NULL, so no listener callback follows.
 */
package today.bitplay.sdk.dialog;

class DeclineErrorCallback extends DialogButtonListener {
    final DeclineCallback declineCallback;

    public DeclineErrorCallback(DeclineCallback declineCallback, MessageDialog messageDialog) {
        super(messageDialog);
        this.declineCallback = declineCallback;
    }

    @Override
    public void onConfirm() {
        declineCallback.dialog.dismiss();
    }
}
