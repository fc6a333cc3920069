/*
 * Responds to the block button with a confirmation dialog, and the server is only contacted if the
 * user confirms.
 */
package today.bitplay.sdk.dialog;

import android.view.View;

import java.util.Objects;

import today.bitplay.sdk.StringResources;

class BlockClickListener implements View.OnClickListener {
    final HeadToHeadDialog dialog;

    public BlockClickListener(HeadToHeadDialog headToHeadDialog) {
        dialog = headToHeadDialog;
    }

    @Override
    public void onClick(View v) {
        String title = dialog.activity.getResources().getString(StringResources.confirm_block_title);
        String message = dialog.activity.getResources().getString(StringResources.confirm_block_message);
        ConfirmDialog confirmDialog = new ConfirmDialog(dialog.activity, dialog.activity.getResources().getString(StringResources.icon_question_circle), title, message);
        // The same ConfirmDialog is passed twice: BlockConfirmAction gives the first to its
        // superclass and keeps the second to dismiss on cancel.
        confirmDialog.setButtonListener(new BlockConfirmAction(this, Objects.requireNonNull(confirmDialog), confirmDialog));
        confirmDialog.show();
    }
}
