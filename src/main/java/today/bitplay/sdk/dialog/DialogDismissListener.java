/*
 * Dismiss listener that asks the notification dialog to show its pending challenges once it
 * closes.
 */
package today.bitplay.sdk.dialog;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnDismissListener {
    DialogDismissListener(NotificationDialog notificationDialog) {
        dialog = notificationDialog;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        dialog.showPendingChallenges();
    }

    final NotificationDialog dialog;
}
