/*
 * Runs each time a HeadToHeadDialog appears: it widens the dialog to full width outside portrait
 * and plays the challenge sound.
 */
package today.bitplay.sdk.dialog;

import android.content.DialogInterface;
import android.content.res.Configuration;
import android.view.Window;
import android.view.WindowManager;

import today.bitplay.sdk.MiscIds;
import today.bitplay.sdk.util.AppUtils;

class ChallengeShowListener implements DialogInterface.OnShowListener {
    final HeadToHeadDialog dialog;

    public ChallengeShowListener(HeadToHeadDialog headToHeadDialog) {
        dialog = headToHeadDialog;
    }

    @Override
    public void onShow(DialogInterface dialog_interface) {
        // Outside portrait orientation, stretch the dialog to the full width
        if (dialog.activity.getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT) {
            // Orientation is read at show time, so a landscape activity gets MATCH_PARENT width,
            // with the height wrapping the content.
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            Window window = dialog.getWindow();
            // Copying the current attributes first keeps settings such as the dim amount from the
            // dialog's constructor when the new params are applied.
            lp.copyFrom(window.getAttributes());
            // This makes the dialog take up the full width
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }

        AppUtils.playSound(dialog.activity, MiscIds.challenge);
    }
}
