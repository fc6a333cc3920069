/*
 * Confirm handler for the login error message. It returns focus to the username field and
 * re-enables the login form so the user can retry.
 */
package today.bitplay.sdk.dialog;

import today.bitplay.sdk.ViewIds;

class LoginErrorCallback extends DialogButtonListener {
    final LoginCallback callback;

    LoginErrorCallback(LoginCallback parent, MessageDialog message) {
        super(message);
        callback = parent;
    }

    @Override
    public void onConfirm() {
        callback.listener.dialog.findViewById(ViewIds.username).requestFocus();
        callback.listener.dialog.setFormEnabled(true);
    }
}
