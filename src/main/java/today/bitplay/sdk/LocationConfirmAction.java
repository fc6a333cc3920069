package today.bitplay.sdk;

import today.bitplay.sdk.dialog.ConfirmDialog;
import today.bitplay.sdk.util.LocationTracker;

/**
 * The user's answer to "confirm your location" before an entry: yes records the confirmation and
 * goes on with the entry; no leaves the entry.
 */
class LocationConfirmAction extends today.bitplay.sdk.dialog.DialogAction {

    final TournamentEntry entry;

    LocationConfirmAction(TournamentEntry entry, ConfirmDialog dialog) {
        super(dialog);
        this.entry = entry;
    }

    @Override
    public void onConfirm() {
        LocationTracker.getInstance().markUpdated();
        entry.start();
    }

    @Override
    public void onCancel() {
        entry.stop(false);
    }
}
