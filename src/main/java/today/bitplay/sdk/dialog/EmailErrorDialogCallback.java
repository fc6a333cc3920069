/*
 * Button listener for the missing-email-client message that ShareEmailClickListener shows;
 * confirming runs no extra action.
 */
package today.bitplay.sdk.dialog;

class EmailErrorDialogCallback extends DialogButtonListener {
    final ShareEmailClickListener parent;

    EmailErrorDialogCallback(ShareEmailClickListener parent, MessageDialog dlgInfo) {
        super(dlgInfo);
        this.parent = parent;
    }

    @Override
    public void onConfirm() {

    }
}
