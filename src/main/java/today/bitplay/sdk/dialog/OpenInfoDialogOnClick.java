/*
 * Opens a TicketsDialog from the main menu and refreshes the menu header when that dialog closes.
 */
package today.bitplay.sdk.dialog;

import android.view.View;

class OpenInfoDialogOnClick implements View.OnClickListener {
    final MainMenuDialog owner;

    OpenInfoDialogOnClick(MainMenuDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {

        // Show the dialog
        TicketsDialog dialog = new TicketsDialog(this.owner.activity);
        dialog.show();

        // Refresh the menu on dismiss
        dialog.setOnDismissListener(new RefreshOnDismiss(this));
    }
}
