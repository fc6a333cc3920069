/*
 * Collects a withdrawal amount and address and sends them to the server. The constructor ends with
 * loadBalance, which blocks the controls and requests the available funds;
 * AvailableBalanceCallback then fills in the balance and unblocks them. The withdraw button runs
 * validateAndConfirm, which shows either an error or a ConfirmDialog, and confirming that dialog
 * calls submitWithdrawal. submitWithdrawal blocks the controls again until WithdrawalCallback
 * answers. setControlsEnabled and the enabled flag are the shared state every callback uses to
 * lock and unlock the form.
 */
package today.bitplay.sdk.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import today.bitplay.sdk.ColorRes;
import today.bitplay.sdk.LayoutIds;
import today.bitplay.sdk.StringResources;
import today.bitplay.sdk.StyleIds;
import today.bitplay.sdk.ViewIds;
import today.bitplay.sdk.api.ServerApi;
import today.bitplay.sdk.callback.ErrorCallback;
import today.bitplay.sdk.util.AppUtils;
import today.bitplay.sdk.util.LocationTracker;

/**
 * The withdrawal dialog keeps its controls blocked until the user's available balance is loaded.
 *
 */
public class WithdrawalDialog extends Dialog implements ErrorCallback {

    /**
     * Follows the blocker: false while a request is pending, and onBackPressed ignores the back
     * key during that time.
     */
    private Boolean enabled = true;
    /**
     * Package-visible so that callbacks and listeners can read resources and create dialogs from
     * it.
     */
    Activity activity;

    /**
     * Constructor.
     * @param activity The host activity.
     */
    public WithdrawalDialog(Activity activity) {

        super(activity, StyleIds.dialog_light);
        this.activity = activity;

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().getAttributes().windowAnimations = StyleIds.BitPlayAnimations_LeftWindow;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.dimAmount = 0.5F;
        getWindow().setAttributes(params);

        setContentView(LayoutIds.bitplay_dialog_withdrawal);
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        TextView icon = (TextView) findViewById(ViewIds.withdrawal_icon);
        icon.setTypeface(LocationTracker.getInstance().getTypeface());

        findViewById(ViewIds.close_button).setOnClickListener(new WithdrawalCloseListener(this));

        TextView info = (TextView) findViewById(ViewIds.available_balance_explanation);
        // getPendingRequest chooses which of the two explanation texts appears with the balance.
        if (LocationTracker.getInstance().getPendingRequest()) {
            info.setText(this.activity.getResources().getString(StringResources.available_balance_explanation_pro));
        } else {
            info.setText(this.activity.getResources().getString(StringResources.available_balance_explanation_classic));
        }
        findViewById(ViewIds.scan_address_button).setOnClickListener(new ScanAddressListener(this));
        findViewById(ViewIds.withdraw_funds_button).setOnClickListener(new WithdrawFundsListener(this));
        // The show listener widens the window when the screen is not in portrait orientation.
        setOnShowListener(new WithdrawalShowListener(this));

        // This must come after setContentView, because setControlsEnabled finds the blocker and
        // buttons by id.
        loadBalance();
    }

    @Override
    public void onBackPressed() {

        if (this.enabled)
            dismiss();
    }

    @Override
    public void onError(String result){

        EditText text = (EditText) findViewById(ViewIds.withdraw_to_address_edit);
        text.setText(result);
    }

    void setControlsEnabled(Boolean isEnabled){

        // Disabling shows the blocker and turns off the close, withdraw and scan buttons; enabling
        // reverses all of these.
        if (isEnabled)
            findViewById(ViewIds.ui_blocker).setVisibility(View.GONE);
        else
            findViewById(ViewIds.ui_blocker).setVisibility(View.VISIBLE);

        this.enabled = isEnabled;
        findViewById(ViewIds.close_button).setEnabled(isEnabled);
        findViewById(ViewIds.withdraw_funds_button).setEnabled(isEnabled);
        findViewById(ViewIds.scan_address_button).setEnabled(isEnabled);
    }

    private void loadBalance() {

        setControlsEnabled(false);
        ServerApi.getAvailableFunds(new AvailableBalanceCallback(this, this.activity));
    }

    final void validateAndConfirm() {

        EditText amountText = (EditText) findViewById(ViewIds.withdrawal_amount_edit);
        String amount = amountText.getText().toString();
        EditText addressText = (EditText) findViewById(ViewIds.withdraw_to_address_edit);
        String address = addressText.getText().toString();
        // The checks run in order and only the first failure is reported, so with both fields
        // empty the user sees the invalid-amount message.
        String message = null;

        // A lone decimal point is no amount either.
        if (amount.length() == 0 || amount.equals(".")) {
            message = this.activity.getResources().getString(StringResources.err_invalid_amount);
        } else if (address.length() == 0) {
            message = this.activity.getResources().getString(StringResources.err_invalid_bitcoin_address);
        }

        if (message != null) {
            MessageDialog dialog = new MessageDialog(this.activity, StyleIds.dialog_error, this.activity.getResources().getString(StringResources.icon_frown), this.activity.getResources().getString(StringResources.err_title_withdraw_bitcoin), message);
            dialog.setButtonColor(this.activity.getResources().getColor(ColorRes.error_round_button));
            // The raw amount is passed on so that WithdrawalErrorAction can focus the field that
            // failed.
            dialog.setButtonListener(new WithdrawalErrorAction(this, Objects.requireNonNull(dialog), amount));
            dialog.show();
        } else {

            String title = this.activity.getResources().getString(StringResources.confirm_withdraw_title);
            // The confirmation shows the amount and address exactly as typed, before any
            // conversion.
            String text = String.format(this.activity.getResources().getString(StringResources.confirm_withdraw_text_fmt), amount, address);
            ConfirmDialog dialog = new ConfirmDialog(this.activity, this.activity.getResources().getString(StringResources.icon_question_circle), title, text);
            dialog.setButtonListener(new ConfirmWithdrawalAction(this, Objects.requireNonNull(dialog)));
            dialog.show();
        }
    }

    final void submitWithdrawal() {

        setControlsEnabled(false);
        HashMap<String, String> params = new HashMap<String, String>();

        // The fields are read again here instead of reusing the values checked in
        // validateAndConfirm.
        EditText amountText = (EditText) findViewById(ViewIds.withdrawal_amount_edit);
        Double amount = Double.valueOf(amountText.getText().toString());
        // The typed amount is divided by 1,000,000 before formatting, so 2500 becomes 0.0025.
        amount = amount / 1000000;
        params.put("amount", AppUtils.formatDecimal(amount));
        EditText addressText = (EditText) findViewById(ViewIds.withdraw_to_address_edit);
        String address = addressText.getText().toString();
        params.put("bitcoin_address", address);
        // WithdrawalCallback unblocks the controls when the server answers.
        ServerApi.withdrawBitcoin(params, new WithdrawalCallback(this, this.activity));
    }
}
