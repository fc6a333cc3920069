/*
 * Handles a press inside a main-menu tournament button. It finds the enclosing MenuButton and
 * reads its tournament JSON. A head-to-head tournament opens an OpponentDialog and any other opens
 * a TournamentDialog; either way the menu then closes.
 */
package today.bitplay.sdk.dialog;

import android.view.View;
import android.view.ViewParent;

import org.json.JSONObject;

import today.bitplay.sdk.util.AppUtils;
import today.bitplay.sdk.view.MenuButton;

class ShowOpponentOnClick implements View.OnClickListener {
    final MainMenuDialog owner;

    ShowOpponentOnClick(MainMenuDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        ViewParent parent = view.getParent();
        // The click must come from a view nested inside a MenuButton; reaching a MenuButton is the
        // only way this walk stops.
        while (!(parent instanceof MenuButton)) {
            parent = parent.getParent();
        }

        JSONObject tournament = ((MenuButton) parent).getData();
        if (AppUtils.isHeadToHead(tournament)) {
            OpponentDialog opponentDialog = new OpponentDialog(this.owner.activity, tournament);
            // The next dialog is shown before the menu is dismissed; both use the menu's activity.
            opponentDialog.show();
            this.owner.dismiss();
            return;
        }
        TournamentDialog tournamentDialog = new TournamentDialog(this.owner.activity, tournament);
        tournamentDialog.show();
        this.owner.dismiss();
    }
}
