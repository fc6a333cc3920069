/*
 * Sizes the referral dialog's window when it appears. It uses the orientation captured when the
 * dialog was built, not the current orientation.
 */
package today.bitplay.sdk.dialog;

import android.content.DialogInterface;
import android.content.res.Configuration;
import android.view.Window;
import android.view.WindowManager;

class ReferralShowListener implements DialogInterface.OnShowListener {
    ReferralShowListener(ReferralLinkDialog referralDialog, int screenOrientation) {
        dialog = referralDialog;
        orientation = screenOrientation;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        // Any orientation other than portrait gets full width and wrapped height, with the other
        // attributes kept.
        if (orientation != Configuration.ORIENTATION_PORTRAIT) {
            WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            Window window = dialog.getWindow();
            params.copyFrom(window.getAttributes());
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }

    }

    /**
     * Configuration orientation constant taken from the activity's resources in the dialog
     * constructor.
     */
    final int orientation;
    final ReferralLinkDialog dialog;
}
