/*
 * Reacts to the logout confirmation. Confirming disables the menu's controls and sends the logout
 * request with a LogoutCallback, while cancelling re-enables the controls.
 */
package today.bitplay.sdk.dialog;

import today.bitplay.sdk.api.ServerApi;

class LogoutConfirmCallback extends DialogAction {
    final LogoutClickListener listener;

    LogoutConfirmCallback(LogoutClickListener parent, ConfirmDialog dialog) {
        super(dialog);
        listener = parent;
    }

    @Override
    public void onConfirm() {
        listener.menu.setControlsEnabled(false);
        ServerApi.logOut(listener.menu.activity, new LogoutCallback(this, listener.menu.activity));
    }

    @Override
    public void onCancel() {
        listener.menu.setControlsEnabled(true);
    }
}
