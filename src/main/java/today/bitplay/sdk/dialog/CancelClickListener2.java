/*
 * Click listener for the login dialog's cancel button that leaves the login form by opening the
 * next dialog.
 */
package today.bitplay.sdk.dialog;

import android.view.View;

class CancelClickListener2 implements View.OnClickListener {
    final LoginDialog dialog;

    CancelClickListener2(LoginDialog parent) {
        dialog = parent;
    }

    @Override
    public void onClick(View v) {
        dialog.openNextDialog();
    }
}
