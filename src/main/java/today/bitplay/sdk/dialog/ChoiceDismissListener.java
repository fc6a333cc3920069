package today.bitplay.sdk.dialog;

import android.content.DialogInterface;

/**
 * Hands the ConfirmDialog's choice to its action once the dialog is gone: YES confirms, NO and
 * UNDEFINED (back) cancel.
 */
class ChoiceDismissListener implements DialogInterface.OnDismissListener {
    final ConfirmDialog dialog;

    ChoiceDismissListener(ConfirmDialog parent) {
        this.dialog = parent;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        if (dialog.action == null) {
            return;
        }
        if (dialog.choice == DialogChoice.YES) {
            dialog.action.onConfirm();
        } else {
            dialog.action.onCancel();
        }
    }
}
