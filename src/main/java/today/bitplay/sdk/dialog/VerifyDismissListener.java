/*
 * When the verification dialog closes, clears its record in the owner's application by passing
 * null for both arguments.
 */
package today.bitplay.sdk.dialog;

import android.content.DialogInterface;

/**
 * Handle dismiss event for account verification.
 *
 */
class VerifyDismissListener implements DialogInterface.OnDismissListener {

    final VerifyAccountDialog owner;

    VerifyDismissListener(VerifyAccountDialog owner) {

        this.owner = owner;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {

        this.owner.application.setVerifyAccountDialog(null, null);
    }
}
