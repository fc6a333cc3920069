package today.bitplay.sdk.dialog;

class EditEmailCallback extends TextEditCallback{
    final EditEmailClickListener parent;
    final TextEditDialog dialog5;
    EditEmailCallback(EditEmailClickListener parent, TextEditDialog callbackDialog, TextEditDialog dialog) {
        super(callbackDialog);
        this.parent = parent;
        this.dialog5 = dialog;
    }
    /**
     * The entered address goes to the server; the dialog stays open until the response.
     */
    @Override
    public void onRejected(final String new_email) {
        parent.settingsDialog.updateEmail(dialog5, new_email);
    }
    @Override
    public void onConfirmed() {
        dialog5.dismiss();
        parent.settingsDialog.setInteractionEnabled(true);
    }
}
