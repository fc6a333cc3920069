/*
 * Click handler for the rate dialog's maybe-later button; it submits the rating action "later".
 */
package today.bitplay.sdk.dialog;

import android.view.View;

class MaybeLaterButtonListener implements View.OnClickListener {
    MaybeLaterButtonListener(RateAppDialog rateAppDialog) {
        dialog = rateAppDialog;
    }

    @Override
    public void onClick(View view) {
        dialog.submitRating("later");
    }

    final RateAppDialog dialog;
}
