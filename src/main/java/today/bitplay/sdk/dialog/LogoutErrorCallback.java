/*
 * Confirm handler for the logout error message. It dismisses the main menu but does not finish the
 * activity.
 */
package today.bitplay.sdk.dialog;

class LogoutErrorCallback extends DialogButtonListener {
    final LogoutCallback callback;

    LogoutErrorCallback(LogoutCallback parent, MessageDialog error) {
        super(error);
        callback = parent;
    }

    @Override
    public void onConfirm() {
        callback.confirm.listener.menu.dismiss();
    }
}
