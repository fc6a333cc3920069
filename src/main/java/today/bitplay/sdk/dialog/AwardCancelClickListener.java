/*
 * Closes its welcome-award notice without opening account verification, unlike the notice's verify
 * button.
 */
package today.bitplay.sdk.dialog;

import android.view.View;

class AwardCancelClickListener implements View.OnClickListener {
    final TimeFormatter owner;

    AwardCancelClickListener(TimeFormatter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.dismiss();
    }
}
