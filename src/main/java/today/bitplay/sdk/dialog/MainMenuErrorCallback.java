/*
 * Confirm handler for the tournament-load error message. It dismisses the main menu and finishes
 * the host activity, whereas the logout error handler only dismisses the menu.
 */
package today.bitplay.sdk.dialog;

class MainMenuErrorCallback extends DialogButtonListener {
    final MainMenuLoadCallback callback;

    MainMenuErrorCallback(MainMenuLoadCallback parent, MessageDialog err) {
        super(err);
        callback = parent;
    }

    @Override
    public void onConfirm() {
        //Close the menu and finish the activity.
        callback.menu.dismiss();
        callback.menu.activity.finish();
    }
}
