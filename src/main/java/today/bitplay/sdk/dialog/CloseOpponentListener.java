/*
 * Close-button handler for OpponentDialog that clears the selection, so selectedOpponent is null
 * when the dialog's dismiss listener runs.
 */
package today.bitplay.sdk.dialog;

import android.view.View;

class CloseOpponentListener implements View.OnClickListener {
    final OpponentDialog owner;

    CloseOpponentListener(OpponentDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.selectedOpponent = null;
        owner.dismiss();
    }
}
