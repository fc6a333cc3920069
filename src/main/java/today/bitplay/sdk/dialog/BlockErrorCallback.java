package today.bitplay.sdk.dialog;

// If there is an error blocking the user, allow them to dismiss the dialog
class BlockErrorCallback extends DialogButtonListener {
    final BlockCallback blockCallback;

    public BlockErrorCallback(BlockCallback blockCallback, MessageDialog messageDialog) {
        super(messageDialog);
        this.blockCallback = blockCallback;
    }

    @Override
    public void onConfirm() {
        // result stays NULL here, so this dismiss triggers no listener callback.
        blockCallback.dialog.dismiss();
    }
}
