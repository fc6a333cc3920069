/*
 * Button listener for the invite-list error message; confirming re-enables the OpponentDialog
 * inputs, reached through the InviteLoadCallback that showed it.
 */
package today.bitplay.sdk.dialog;

class ErrorDialogCallback extends DialogButtonListener {
    final InviteLoadCallback parent;

    ErrorDialogCallback(InviteLoadCallback parent, MessageDialog dlgInfo) {
        super(dlgInfo);
        this.parent = parent;
    }

    @Override
    public void onConfirm() {
        parent.dialog.setInputsEnabled(true);
    }
}
