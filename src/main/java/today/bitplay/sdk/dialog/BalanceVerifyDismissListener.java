/*
 * Runs when the verification prompt opened by AvailableBalanceCallback closes, and decides whether
 * the withdrawal dialog stays open.
 */
package today.bitplay.sdk.dialog;

import android.content.DialogInterface;

import today.bitplay.sdk.util.LocationTracker;

/**
 * Close the withdrawal dialog if the account is still not verified.
 *
 */
class BalanceVerifyDismissListener implements DialogInterface.OnDismissListener {

    final AvailableBalanceCallback owner;

    BalanceVerifyDismissListener(AvailableBalanceCallback owner) {

        this.owner = owner;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {

        LocationTracker tracker = LocationTracker.getInstance();
        // The withdrawal dialog stays open only if a LocationTracker instance exists and reports
        // the account verified; otherwise owner.owner is dismissed.
        if (tracker == null || !tracker.isVerified())
            this.owner.owner.dismiss();
    }
}
