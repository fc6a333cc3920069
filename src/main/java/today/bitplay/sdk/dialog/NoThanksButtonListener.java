/*
 * Click handler for the rate dialog's no-thanks button; it submits the rating action "declined".
 */
package today.bitplay.sdk.dialog;

import android.view.View;

class NoThanksButtonListener implements View.OnClickListener {
    NoThanksButtonListener(RateAppDialog rateAppDialog) {
        dialog = rateAppDialog;
    }

    @Override
    public void onClick(View view) {
        dialog.submitRating("declined");
    }

    final RateAppDialog dialog;
}
