/*
 * Button handler for the block confirmation: confirming calls blockUser on the head-to-head
 * dialog, and cancelling dismisses only the confirmation dialog.
 */
package today.bitplay.sdk.dialog;

// If the user confirms the block action, send the api call
class BlockConfirmAction extends DialogAction {
    final BlockClickListener blockClickListener;
    final ConfirmDialog confirmDialog;

    public BlockConfirmAction(BlockClickListener blockClickListener, ConfirmDialog confirmDialog, ConfirmDialog confirmDialog1) {
        super(confirmDialog);
        this.blockClickListener = blockClickListener;
        this.confirmDialog = confirmDialog1;
    }

    @Override
    public void onConfirm() {
        // The head-to-head dialog is reached through the click listener that built this action.
        blockClickListener.dialog.blockUser();
    }

    @Override
    public void onCancel() {
        confirmDialog.dismiss();
    }
}
