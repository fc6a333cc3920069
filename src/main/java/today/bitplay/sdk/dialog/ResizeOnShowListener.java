/*
 * On show, widens the OpponentDialog's window to the full screen width in landscape while keeping
 * its height wrapped to content; in portrait the window keeps the size its layout gives it.
 */
package today.bitplay.sdk.dialog;

import android.content.DialogInterface;
import android.view.Window;
import android.view.WindowManager;

class ResizeOnShowListener implements DialogInterface.OnShowListener {
    final OpponentDialog owner;

    ResizeOnShowListener(OpponentDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        if (owner.landscape) {
            WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            Window window = owner.getWindow();
            // Copying the current attributes keeps the dim amount, animation and flags set
            // earlier; only the width and height change.
            params.copyFrom(window.getAttributes());
            // Full width and content height, applied on show, after the window exists.
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }
    }
}
