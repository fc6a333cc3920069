/*
 * Dismiss listener that refreshes the main menu's header when the TicketsDialog opened by
 * OpenInfoDialogOnClick closes.
 */
package today.bitplay.sdk.dialog;

import android.content.DialogInterface;

class RefreshOnDismiss implements DialogInterface.OnDismissListener {
    final OpenInfoDialogOnClick parent;

    RefreshOnDismiss(OpenInfoDialogOnClick parent) {
        this.parent = parent;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        this.parent.owner.refreshHeader();
    }
}
