/*
 * Rechecks verification after the verify dialog closes. If the account is now verified, it hides
 * the verify row and its divider, as the SettingsDialog constructor does.
 */
package today.bitplay.sdk.dialog;

import android.content.DialogInterface;
import android.view.View;

import today.bitplay.sdk.ViewIds;
import today.bitplay.sdk.util.LocationTracker;

class VerifyAccountDismissListener implements DialogInterface.OnDismissListener {
    final VerifyAccountClickListener parent;
    VerifyAccountDismissListener(VerifyAccountClickListener parent) {
        this.parent = parent;
    }
    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // An account that is still unverified keeps the row visible, so the user can open the
        // dialog again.
        if (LocationTracker.getInstance().isVerified()) {
            parent.settingsDialog.findViewById(ViewIds.verify_account_container).setVisibility(View.GONE);
            parent.settingsDialog.findViewById(ViewIds.verify_account_divider).setVisibility(View.GONE);
        }
    }
}
