/*
 * Button handler for the decline confirmation: confirming calls declineChallenge on the
 * head-to-head dialog, and cancelling dismisses just the confirmation.
 */
package today.bitplay.sdk.dialog;

// If the user confirms declining the challenge, send the api call
class DeclineConfirmAction extends DialogAction {
    final DeclineClickListener declineClickListener;
    final ConfirmDialog confirmDialog;

    public DeclineConfirmAction(DeclineClickListener declineClickListener, ConfirmDialog confirmDialog, ConfirmDialog confirmDialog1) {
        super(confirmDialog);
        this.declineClickListener = declineClickListener;
        this.confirmDialog = confirmDialog1;
    }

    @Override
    public void onConfirm() {
        // The head-to-head dialog is reached through the click listener that built this action.
        declineClickListener.dialog.declineChallenge();
    }

    @Override
    public void onCancel() {
        confirmDialog.dismiss();
    }
}
