/*
 * Dismisses the given VerifyAccountDialog when its close icon is tapped, whatever state it is in.
 */
package today.bitplay.sdk.dialog;

import android.view.View;

class CloseIconClickListener implements View.OnClickListener {

    final VerifyAccountDialog dialog;

    CloseIconClickListener(VerifyAccountDialog dialog)
    {
        this.dialog = dialog;
    }

    public void onClick(View v) {
        dialog.dismiss();
    }
}
