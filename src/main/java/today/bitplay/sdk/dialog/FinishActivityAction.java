/*
 * Button action that dismisses the main menu and then finishes the activity hosting it.
 */
package today.bitplay.sdk.dialog;

class FinishActivityAction extends DialogButtonListener {
    final MainMenuDialog owner;

    FinishActivityAction(MainMenuDialog owner, MessageDialog dialog) {
        super(dialog);
        this.owner = owner;
    }

    @Override
    public void onConfirm() {
        // Dismissing before finish() closes the menu window while its activity still exists.
        this.owner.dismiss();
        this.owner.activity.finish();
    }
}
