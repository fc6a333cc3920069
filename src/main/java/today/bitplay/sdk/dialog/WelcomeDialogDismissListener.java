package today.bitplay.sdk.dialog;

import android.content.DialogInterface;

/**
 * After the username dialog closes we open the main menu.
 *
 */
class WelcomeDialogDismissListener implements DialogInterface.OnDismissListener {

    final FacebookLoginCallback owner;

    WelcomeDialogDismissListener(FacebookLoginCallback owner) {

        this.owner = owner;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {

        new MainMenuDialog(this.owner.owner.owner.activity, this.owner.owner.owner.logoResId).show();
    }
}
