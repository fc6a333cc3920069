/*
 * After a local validation error is confirmed, moves focus to the field that failed: the amount
 * field when no amount was typed, otherwise the address field.
 */
package today.bitplay.sdk.dialog;

import today.bitplay.sdk.ViewIds;

/**
 * Focus the first invalid input field on error.
 *
 */
class WithdrawalErrorAction extends DialogButtonListener {

    final WithdrawalDialog dialog;
    /**
     * The amount text as it was typed when validation ran.
     */
    final String amount;

    WithdrawalErrorAction(WithdrawalDialog dialog, MessageDialog messageDialog, String amount) {

        super(messageDialog);

        this.dialog = dialog;
        this.amount = amount;
    }

    @Override
    public void onConfirm() {

        if (this.amount.length() == 0)
            this.dialog.findViewById(ViewIds.withdrawal_amount_edit).requestFocus();
        else
            this.dialog.findViewById(ViewIds.withdraw_to_address_edit).requestFocus();
    }
}
