/*
 * Dismiss listener that detaches the Manager singleton's result listener, undoing the registration
 * OpenManagerDialogOnClick made for the WithdrawalDialog.
 */
package today.bitplay.sdk.dialog;

import android.content.DialogInterface;

import today.bitplay.sdk.Manager;

class ClearManagerOnDismiss implements DialogInterface.OnDismissListener {
    final OpenManagerDialogOnClick parent;

    ClearManagerOnDismiss(OpenManagerDialogOnClick parent) {
        this.parent = parent;
    }

    // Clear the manager callback
    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // getInstance() can return null here, in which case there is nothing to clear.
        if (Manager.getInstance() != null) {
            Manager.getInstance().setResultListener(null);
        }
    }
}
