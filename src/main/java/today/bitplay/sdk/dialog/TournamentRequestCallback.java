/*
 * Receives the outcome of entering a tournament from the notification dialog. It turns the
 * dialog's controls on or off with each result. On cancel it forgets the tournament, updates the
 * badge and closes the dialog. On dismiss it refreshes the header, and it ignores confirm.
 */
package today.bitplay.sdk.dialog;

import today.bitplay.sdk.Manager;
import today.bitplay.sdk.DialogAction;
import today.bitplay.sdk.util.LocationTracker;

class TournamentRequestCallback extends DialogAction {
    TournamentRequestCallback(TournamentResultHandler handler, Manager manager, String id) {
        super(manager);
        owner = handler;
        tournamentId = id;
    }

    @Override
    public void onResult(Boolean enabled) {
        owner.dialog.setControlsEnabled(enabled);
    }

    @Override
    public void onCancel() {
        LocationTracker.getInstance().removeTournament(tournamentId);
        owner.dialog.updateChallengeBadge();
        owner.dialog.dismiss();
    }

    @Override
    public void onDismiss() {
        owner.dialog.refreshHeader();
    }

    @Override
    public void onConfirm() {
    }

    /**
     * Id removed from LocationTracker when the entry is cancelled.
     */
    final String tournamentId;
    final TournamentResultHandler owner;
}
