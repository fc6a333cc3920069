/*
 * Runs each time the tickets dialog is shown and reads the orientation at that moment, so a dialog
 * shown in landscape gets a full-width window whose height fits its content.
 */
package today.bitplay.sdk.dialog;

import android.content.DialogInterface;
import android.content.res.Configuration;
import android.view.Window;
import android.view.WindowManager;

class TicketsShowListener implements DialogInterface.OnShowListener {
    final TicketsDialog dialog;

    TicketsShowListener(TicketsDialog parent) {
        this.dialog = parent;

    }

    @Override
    public void onShow(DialogInterface arg) {
        // Outside portrait orientation the dialog spans the full width
        if (dialog.activity.getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT) {
            WindowManager.LayoutParams params = new WindowManager.LayoutParams();

            Window window = dialog.getWindow();

            // Copying the current attributes first keeps the animation, dim flag and dim amount;
            // only width and height change.
            params.copyFrom(window.getAttributes());

            params.width = WindowManager.LayoutParams.MATCH_PARENT;

            params.height = WindowManager.LayoutParams.WRAP_CONTENT;

            window.setAttributes(params);
        }
    }
}
