/*
 * Reset button handler that hands off to ResetPasswordDialog.submitResetRequest, which checks the
 * input and sends the request.
 */
package today.bitplay.sdk.dialog;

import android.view.View;

class ResetPasswordClickListener implements View.OnClickListener {

    final ResetPasswordDialog dialog;

    ResetPasswordClickListener(ResetPasswordDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.submitResetRequest();
    }
}
