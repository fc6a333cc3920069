/*
 * Turns the result stored on a HeadToHeadDialog into one call on its ActionHandler when the dialog
 * is dismissed. It passes enterData for entering and tournamentIc for every other outcome.
 */
package today.bitplay.sdk.dialog;

import android.content.DialogInterface;

class ChallengeDismissListener implements DialogInterface.OnDismissListener {
    final HeadToHeadDialog dialog;

    public ChallengeDismissListener(HeadToHeadDialog headToHeadDialog) {
        dialog = headToHeadDialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog1) {
        // With no listener set, the outcome is dropped.
        if (dialog.listener != null) {
            switch (dialog.result) {
                case ENTER_TOURNAMENT:
                    dialog.listener.onEnterTournament(dialog.enterData);
                    break;
                case MAYBE_LATER:
                    dialog.listener.onMaybeLater(dialog.tournamentIc);
                    break;
                case DECLINE:
                    dialog.listener.onDecline(dialog.tournamentIc);
                    break;
                case BLOCK:
                    dialog.listener.onBlock(dialog.tournamentIc);
                    break;
                case INSUFFICIENT_FUNDS:
                    dialog.listener.onInsufficientFunds(dialog.tournamentIc);
                    break;
                // NULL triggers no callback; it is the value left when the dialog closes by the
                // back key or after a confirmed API error.
                default:
                    break;
            }
        }
    }
}
