package today.bitplay.sdk.dialog;

import android.content.DialogInterface;
import android.view.Window;
import android.view.WindowManager;

class ReferralShowListener implements DialogInterface.OnShowListener {
    ReferralShowListener(ReferralLinkDialog referralDialog, int screenOrientation) {
        dialog = referralDialog;
        orientation = screenOrientation;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        // 1 is ORIENTATION_PORTRAIT. Any other orientation gets full width (-1) and wrapped height
        // (-2), with the other attributes kept.
        if (orientation != 1) {
            WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            Window window = dialog.getWindow();
            params.copyFrom(window.getAttributes());
            params.width = -1;
            params.height = -2;
            window.setAttributes(params);
        }

    }

    final int orientation;
    final ReferralLinkDialog dialog;
}
