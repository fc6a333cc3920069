/*
 * Runs when the verification dialog opened by AwardCallback closes. If the LocationTracker
 * instance exists and reports isVerified, the award request is sent again through loadAward;
 * otherwise the bonus dialog is dismissed.
 */
package today.bitplay.sdk.dialog;

import android.content.DialogInterface;

import today.bitplay.sdk.util.LocationTracker;

class AwardDismissListener implements DialogInterface.OnDismissListener {
    final AwardCallback award;
    AwardDismissListener(AwardCallback parent) {
        this.award = parent;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        LocationTracker tracker = LocationTracker.getInstance();

        if (tracker == null || !tracker.isVerified()) {
            award.dialog.dismiss();
        }
        else {
            award.dialog.loadAward();
        }
    }
}
