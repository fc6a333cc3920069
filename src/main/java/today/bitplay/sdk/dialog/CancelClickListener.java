/*
 * Click handler for the account form's cancel button; returns the user to the login dialog.
 */
package today.bitplay.sdk.dialog;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
    final CreateAccountDialog dialog;

    CancelClickListener(CreateAccountDialog parent) {
        this.dialog = parent;
    }

    @Override
    public void onClick(View v) {
        dialog.openLogin();
    }
}
