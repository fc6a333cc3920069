package today.bitplay.sdk.dialog;

import android.content.DialogInterface;
import android.content.res.Configuration;
import android.view.Window;
import android.view.WindowManager;

// Listener for showing the dialog
class DialogShowListener implements DialogInterface.OnShowListener {
    final DepositAddressDialog dialog;
    /**
     * This orientation was captured when the dialog was built, not when it is shown.
     */
    private final int orientation;

    public DialogShowListener(DepositAddressDialog depositAddressDialog, int orientation) {
        dialog = depositAddressDialog;
        this.orientation = orientation;
    }

    @Override
    public void onShow(DialogInterface dialog_interface) {

        // Outside portrait orientation, stretch the dialog to the full width
        if (orientation != Configuration.ORIENTATION_PORTRAIT) {
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            Window window = dialog.getWindow();
            // Copy the current attributes first, so the dim amount, flags and animation set in the
            // constructor survive setAttributes.
            lp.copyFrom(window.getAttributes());
            //This makes the dialog take up the full width
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
    }
}
