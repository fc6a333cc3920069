package today.bitplay.sdk.dialog;

import android.content.DialogInterface;

/**
 * Cancels a pending login session on dismissal and finishes the activity if requested.
 *
 */
class MainDialogDismissListener implements DialogInterface.OnDismissListener {

    final AuthDialog owner;

    MainDialogDismissListener(AuthDialog owner) {

        this.owner = owner;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {

        if (this.owner.session != null)
        {
            this.owner.session.cancel();
            this.owner.session = null;
        }

        if (this.owner.cancelRequested) {
            this.owner.activity.finish();
        }
    }
}
