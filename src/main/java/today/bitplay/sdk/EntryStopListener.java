package today.bitplay.sdk;

import android.content.DialogInterface;

/**
 * Closing the location or error dialog of an entry ends the entry (see TournamentEntry.stop).
 */
class EntryStopListener implements DialogInterface.OnDismissListener {

    final TournamentEntry entry;
    final boolean backToDetails;

    EntryStopListener(TournamentEntry entry, boolean backToDetails) {
        this.entry = entry;
        this.backToDetails = backToDetails;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        entry.stop(backToDetails);
    }
}
