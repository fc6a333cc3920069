package today.bitplay.sdk.dialog;

class FinishActivityCallback extends DialogButtonListener {
    FinishActivityCallback(MainMenuDataCallback mainMenuCallback, MessageDialog messageDialog) {
        callback = mainMenuCallback;
        super(messageDialog);
    }

    @Override
    public void onButtonClicked() {
        // Closes the whole host activity, not just the message dialog.
        callback.parent.dialog.activity.finish();
    }

    final MainMenuDataCallback callback;
}
