/*
 * Sends a tap on the tournament dialog's no button to openDetails, which then dismisses it.
 */
package today.bitplay.sdk.dialog;

import android.view.View;

class NoClickListener2 implements View.OnClickListener {

    final TournamentDialog dialog;

    NoClickListener2(TournamentDialog dialog)
    {
        this.dialog = dialog;
    }

    public void onClick(View v) {
        dialog.openDetails();
    }
}
