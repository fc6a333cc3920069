package today.bitplay.sdk.dialog;

import android.content.DialogInterface;

import today.bitplay.sdk.Manager;
import today.bitplay.sdk.callback.ErrorCallback;

class ClearManagerOnDismiss implements DialogInterface.OnDismissListener {
    final OpenManagerDialogOnClick parent;

    ClearManagerOnDismiss(OpenManagerDialogOnClick parent) {
        this.parent = parent;
    }

    // Clear the manager callback
    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        if (Manager.getInstance() != null) {
            // The cast fixes which setResultListener signature the null argument binds to.
            Manager.getInstance().setResultListener((ErrorCallback) null);
        }
    }
}
