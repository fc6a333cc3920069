/*
 * Passes the withdraw button click to WithdrawalDialog.validateAndConfirm, which checks the fields
 * before asking for confirmation.
 */
package today.bitplay.sdk.dialog;

import android.view.View;

class WithdrawFundsListener implements View.OnClickListener {

    final WithdrawalDialog owner;

    WithdrawFundsListener(WithdrawalDialog owner) {

        this.owner = owner;
    }

    @Override
    public void onClick(View view) {

        this.owner.validateAndConfirm();
    }
}
