/*
 * Runs after the account web view closes. It refreshes the main menu header and re-enables its
 * controls, then also dismisses the menu if LocationTracker's active flag is set or the web view
 * reports ready.
 */
package today.bitplay.sdk.dialog;

import android.content.DialogInterface;

import today.bitplay.sdk.util.LocationTracker;

class WebUrlDismissListener implements DialogInterface.OnDismissListener {
    final WebUrlClickListener parent;
    final WebViewDialog dialog;

    WebUrlDismissListener(WebUrlClickListener parent, WebViewDialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        this.parent.owner.refreshHeader();
        this.parent.owner.setControlsEnabled(true);
        if (LocationTracker.getInstance().isActive()) {
            // The flag is cleared before dismissing, so it affects only this one close.
            LocationTracker.getInstance().setActive(false);
            this.parent.owner.dismiss();
        }
        // This check does not depend on the one above; either condition alone dismisses the menu.
        if (this.dialog.getReady()) {
            this.parent.owner.dismiss();
        }
    }
}
