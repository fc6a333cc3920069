/*
 * When the watched dialog closes, this asks the Manager's push dispatcher to refresh the account
 * balance, or skips that if no Manager exists. It then dismisses the dialog held by the owning
 * CloseButtonClickListener.
 */
package today.bitplay.sdk.dialog;

import android.content.DialogInterface;

import today.bitplay.sdk.Manager;

/**
 * App listener to handle dialog dismissal.
 *
 */
class DismissRefreshListener implements DialogInterface.OnDismissListener {

    final CloseButtonClickListener owner;

    DismissRefreshListener(CloseButtonClickListener owner) {

        this.owner = owner;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {

        Manager manager = Manager.getInstance();
        if (manager != null) {
            manager.getPushDispatcher().updateAccountBalance();
        }
        this.owner.dialog.dismiss();
    }
}
