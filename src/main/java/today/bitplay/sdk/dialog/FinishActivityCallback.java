/*
 * Button handler for the main-menu data error dialog: confirming finishes the activity, which it
 * reaches through the callback's handler and that handler's notification dialog.
 */
package today.bitplay.sdk.dialog;

class FinishActivityCallback extends DialogButtonListener {
    FinishActivityCallback(MainMenuDataCallback mainMenuCallback, MessageDialog messageDialog) {
        super(messageDialog);
        callback = mainMenuCallback;
    }

    @Override
    public void onConfirm() {
        callback.parent.dialog.activity.finish();
    }

    final MainMenuDataCallback callback;
}
