/*
 * Widens the create-account dialog when it appears in any orientation other than portrait. In
 * portrait the theme's default size stays.
 */
package today.bitplay.sdk.dialog;

import android.content.DialogInterface;
import android.content.res.Configuration;
import android.view.Window;
import android.view.WindowManager;

class WindowSizeListener implements DialogInterface.OnShowListener {
    final CreateAccountDialog dialog;

    WindowSizeListener(CreateAccountDialog parent) {
        this.dialog = parent;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        if (dialog.activity.getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT) {
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            Window window = dialog.getWindow();
            // Copying the current attributes first keeps the animation and dim settings from the
            // constructor; only width and height change.
            lp.copyFrom(window.getAttributes());
            // Full width with wrapped height, so the form spans the screen but grows only as tall
            // as its content.
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
    }
}
