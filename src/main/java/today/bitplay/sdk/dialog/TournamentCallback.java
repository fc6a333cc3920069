/*
 * Carries the outcome of Manager.enterTournament back to a TournamentDialog. A result turns its
 * yes and no buttons on or off, confirm opens details, cancel dismisses it, and dismiss redraws
 * its header.
 */
package today.bitplay.sdk.dialog;

import today.bitplay.sdk.DialogAction;
import today.bitplay.sdk.Manager;

class TournamentCallback extends DialogAction {

    final TournamentDialog dialog;

    TournamentCallback(TournamentDialog dialog, Manager manager)
    {
        super(manager);
        this.dialog = dialog;
    }

    @Override
    public void onResult(Boolean success) {
        dialog.setControlsEnabled(success);
    }

    @Override
    public void onConfirm() {
        dialog.openDetails();
    }

    @Override
    public void onCancel() {
        dialog.dismiss();
    }

    @Override
    public void onDismiss() {
        dialog.refreshHeader();
    }
}
