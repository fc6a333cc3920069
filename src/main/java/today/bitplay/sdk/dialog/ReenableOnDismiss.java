package today.bitplay.sdk.dialog;

import android.content.DialogInterface;

/**
 * Undoes the setControlsEnabled(false) that ActionHandler2 made before opening the WebViewDialog.
 */
class ReenableOnDismiss implements DialogInterface.OnDismissListener {
    final ActionHandler2 owner;

    ReenableOnDismiss(ActionHandler2 owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        this.owner.owner.setControlsEnabled(true);
    }
}
