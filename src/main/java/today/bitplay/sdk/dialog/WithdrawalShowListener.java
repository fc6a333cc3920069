/*
 * Widens the withdrawal dialog when it is shown outside portrait orientation; in portrait the
 * theme's size is kept.
 */
package today.bitplay.sdk.dialog;

import android.content.DialogInterface;
import android.content.res.Configuration;
import android.view.Window;
import android.view.WindowManager;

/**
 * Implements dialog resize.
 * Outside portrait mode the dialog spans the full width.
 *
 */
class WithdrawalShowListener implements DialogInterface.OnShowListener {

    final WithdrawalDialog owner;

    WithdrawalShowListener(WithdrawalDialog owner) {

        this.owner = owner;
    }

    @Override
    public void onShow(DialogInterface dialog) {

        if (this.owner.activity.getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT) {

            WindowManager.LayoutParams attributes = new WindowManager.LayoutParams();
            Window window = this.owner.getWindow();
            // Copying the current attributes first keeps the animation and dim settings from the
            // constructor; only the width and height change, to the full width and to the
            // content's height.
            attributes.copyFrom(window.getAttributes());
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(attributes);
        }
    }
}
