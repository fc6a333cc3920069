/*
 * Runs when the app-updater dialog, shown for an INSTALL_APK load error, is dismissed. It
 * dismisses the main menu and finishes the host activity.
 */
package today.bitplay.sdk.dialog;

import android.content.DialogInterface;

class InstallDismissListener implements DialogInterface.OnDismissListener {
    final MainMenuLoadCallback callback;

    InstallDismissListener(MainMenuLoadCallback parent) {
        callback = parent;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        //Close the menu and finish the activity.
        callback.menu.dismiss();
        callback.menu.activity.finish();
    }
};
