package today.bitplay.sdk.dialog;

import android.content.DialogInterface;
import android.content.res.Configuration;
import android.view.Window;
import android.view.WindowManager;

class OrientationShowListener implements DialogInterface.OnShowListener {
    final SettingsDialog settingsDialog;
    OrientationShowListener(SettingsDialog settingsDialog){
        this.settingsDialog = settingsDialog;
    }
    @Override
    public void onShow(DialogInterface dialogInterface) {
        int orientation = settingsDialog.activity.getResources().getConfiguration().orientation;
        // In any orientation other than portrait the dialog fills the width.
        if (orientation != Configuration.ORIENTATION_PORTRAIT) {
            //stretch the dialog to the full width (only when not in portrait mode)
            WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            Window window = settingsDialog.getWindow();
            // Copying the current attributes keeps the dim and animation set in the constructor;
            // only width and height change.
            params.copyFrom(window.getAttributes());
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }
    }
}
