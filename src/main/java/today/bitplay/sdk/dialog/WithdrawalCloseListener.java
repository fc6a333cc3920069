/*
 * Closes the withdrawal dialog when its close button is clicked; setControlsEnabled disables that
 * button while a request is pending.
 */
package today.bitplay.sdk.dialog;

import android.view.View;

class WithdrawalCloseListener implements View.OnClickListener {

    final WithdrawalDialog owner;

    WithdrawalCloseListener(WithdrawalDialog owner) {

        this.owner = owner;
    }

    @Override
    public void onClick(View view) {

        this.owner.dismiss();
    }
}
