/*
 * Opens the account verification dialog with a localized header. When that dialog closes, its
 * dismiss listener hides the verify row if the account has since been verified.
 */
package today.bitplay.sdk.dialog;

import android.view.View;

import today.bitplay.sdk.StringResources;

class VerifyAccountClickListener implements View.OnClickListener {
    final SettingsDialog settingsDialog;
    VerifyAccountClickListener(SettingsDialog settingsDialog) {
        this.settingsDialog = settingsDialog;
    }
    @Override
    public void onClick(View v) {
        VerifyAccountDialog dialog = new VerifyAccountDialog(settingsDialog.activity, null);
        dialog.setHeader(settingsDialog.activity.getResources().getString(StringResources.verify_your_account));
        dialog.setOnDismissListener(new VerifyAccountDismissListener(this));
        dialog.show();
    }
}
