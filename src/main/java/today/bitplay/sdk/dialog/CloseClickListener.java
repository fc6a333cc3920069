/*
 * Click handler that only dismisses the AppUpdaterDialog it was given, whichever view it is
 * attached to.
 */
package today.bitplay.sdk.dialog;

import android.view.View;

// A ClickListener for closing the dialog
class CloseClickListener implements View.OnClickListener {
    final AppUpdaterDialog dialog;

    public CloseClickListener(AppUpdaterDialog appUpdaterDialog) {
        dialog = appUpdaterDialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
