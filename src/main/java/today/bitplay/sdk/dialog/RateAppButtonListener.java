/*
 * Click handler for the rate dialog's rate button; it submits the rating action "rated".
 */
package today.bitplay.sdk.dialog;

import android.view.View;

class RateAppButtonListener implements View.OnClickListener {
    RateAppButtonListener(RateAppDialog rateAppDialog) {
        dialog = rateAppDialog;
    }

    @Override
    public void onClick(View view) {
        dialog.submitRating("rated");
    }

    final RateAppDialog dialog;
}
