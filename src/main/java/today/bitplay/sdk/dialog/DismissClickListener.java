/*
 * Dismisses the deposit address dialog on click; it sits on the close button, which is disabled
 * while an address request runs.
 */
package today.bitplay.sdk.dialog;

import android.view.View;

// an OnClickListener for closing the dialog
class DismissClickListener implements View.OnClickListener {
    final DepositAddressDialog dialog;

    public DismissClickListener(DepositAddressDialog depositAddressDialog) {
        dialog = depositAddressDialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
