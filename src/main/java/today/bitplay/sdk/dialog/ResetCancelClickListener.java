/*
 * Cancel button handler that dismisses the reset password dialog; the button is disabled while a
 * reset request is pending.
 */
package today.bitplay.sdk.dialog;

import android.view.View;

class ResetCancelClickListener implements View.OnClickListener {

    final ResetPasswordDialog dialog;

    ResetCancelClickListener(ResetPasswordDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
