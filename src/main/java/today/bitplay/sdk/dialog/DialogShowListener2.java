/*
 * Show listener for the notification dialog. When the dialog appears, it first lets the dialog
 * handle its notification and shows the pending challenges only when that call returns false.
 * Then, if the dialog is flagged as landscape, it widens the window.
 */
package today.bitplay.sdk.dialog;

import android.content.DialogInterface;
import android.view.Window;
import android.view.WindowManager;

class DialogShowListener2 implements DialogInterface.OnShowListener {
    final NotificationDialog dialog;

    DialogShowListener2(NotificationDialog notificationDialog) {
        dialog = notificationDialog;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        if (!dialog.handleNotification()) {
            dialog.showPendingChallenges();
        }

        // Landscape only: full width and wrapped height. Copying the attributes first
        // keeps the others unchanged.
        if (dialog.landscape) {
            WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            Window window = dialog.getWindow();
            params.copyFrom(window.getAttributes());
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
            dialog.landscape = true;
        }
    }
}
