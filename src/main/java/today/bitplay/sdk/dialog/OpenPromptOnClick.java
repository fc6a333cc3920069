/*
 * Opens a SettingsDialog with the main menu's controls disabled; PromptDismissListener refreshes
 * the header and re-enables them on close.
 */
package today.bitplay.sdk.dialog;

import android.view.View;

class OpenPromptOnClick implements View.OnClickListener {
    final MainMenuDialog owner;

    OpenPromptOnClick(MainMenuDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        this.owner.setControlsEnabled(false);
        SettingsDialog settings = new SettingsDialog(this.owner.activity);
        // The dismiss listener is set before show(), so every dismissal of the settings dialog
        // reaches it.
        settings.setOnDismissListener(new PromptDismissListener(this));
        settings.show();
    }
}
