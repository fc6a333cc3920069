package today.bitplay.sdk.dialog;

// If there was an error getting the deposit address, allow the user to dismiss the dialog
class DepositErrorCallback extends DialogButtonListener {
    private final DepositAddressCallback depositCallback;

    public DepositErrorCallback(DepositAddressCallback depositAddressCallback, MessageDialog messageDialog) {
        super(messageDialog);
        depositCallback = depositAddressCallback;
    }

    @Override
    public void onConfirm() {
        // Clears the lock set before the assign request, then closes the deposit dialog.
        depositCallback.dialog.setButtonsEnabled(true);
        depositCallback.dialog.dismiss();
    }
}
