/*
 * Dialog for refunding tickets to a bitcoin address on the blockchain. The constructor puts the
 * ticket count and formatted refund amount into the instructions and wires the close, scan and
 * withdraw buttons. Withdraw checks the address field and asks for confirmation. The confirm
 * callback then calls requestRefund, which locks the controls and sends the refund request with
 * the address. The address field can also be filled through onError.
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

import today.bitplay.sdk.ColorRes;
import today.bitplay.sdk.LayoutIds;
import today.bitplay.sdk.StringResources;
import today.bitplay.sdk.StyleIds;
import today.bitplay.sdk.ViewIds;
import today.bitplay.sdk.api.ApiResponse;
import today.bitplay.sdk.api.ServerApi;
import today.bitplay.sdk.callback.ErrorCallback;
import today.bitplay.sdk.util.AppUtils;
import today.bitplay.sdk.util.LocationTracker;

public class RefundBlockchainDialog extends Dialog implements ErrorCallback {
    public RefundBlockchainDialog(Activity activity, Integer ticketCount, Double refundAmount) {
        super(activity, StyleIds.dialog_light);
        enabled = true;
        this.ticketCount = 0;
        this.refundAmount = 0.0;
        this.activity = activity;
        this.ticketCount = ticketCount;
        this.refundAmount = refundAmount;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.windowAnimations = StyleIds.BitPlayAnimations_LeftWindow;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        attributes = getWindow().getAttributes();
        attributes.dimAmount = 0.5F;
        getWindow().setAttributes(attributes);
        setContentView(LayoutIds.bitplay_dialog_refund_tickets_blockchain);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        TextView textView = findViewById(ViewIds.ticket_icon);
        textView.setTypeface(LocationTracker.getInstance().getTypeface());
        View button = findViewById(ViewIds.close_button);
        button.setOnClickListener(new CloseDialogListener(this));
        String amount = AppUtils.formatMicros(this.refundAmount);
        String tickets;
        // Builds the count text: 1 gives "1 ticket", while 0 or 3 give "0 tickets" or "3 tickets".
        // Comparing the Integer with 1 unboxes it, so a null count throws NullPointerException
        // here.
        if (ticketCount == 1) {
            tickets = ticketCount.toString() + " ticket";
        } else {
            tickets = ticketCount + " tickets";
        }

        String instructions = this.activity.getResources().getString(StringResources.refund_blockchain_instructions);
        // The format string receives the ticket text first and the amount second.
        instructions = String.format(instructions, tickets, amount);
        textView = findViewById(ViewIds.refund_blockchain_instructions);
        textView.setText(instructions);
        button = findViewById(ViewIds.scan_address_button);
        button.setOnClickListener(new ScanAddressClickListener(this));
        button = findViewById(ViewIds.withdraw_funds_button);
        button.setOnClickListener(new WithdrawClickListener(this));
    }

    @Override
    public void onBackPressed() {
        // Back closes the dialog only while the controls are enabled, so it is ignored while a
        // refund request is pending.
        if (enabled) {
            this.dismiss();
        }

    }

    // Puts the given text into the withdraw address field
    @Override
    public void onError(String address) {
        EditText addressEdit = findViewById(ViewIds.withdraw_to_address_edit);
        addressEdit.setText(address);
    }

    /**
     * true enables the controls and hides the blocker. false shows the blocker and disables close,
     * withdraw and scan, which also makes back do nothing.
     */
    void setControlsEnabled(Boolean enable) {
        if (enable) {
            findViewById(ViewIds.ui_blocker).setVisibility(View.GONE);
        } else {
            findViewById(ViewIds.ui_blocker).setVisibility(View.VISIBLE);
        }

        enabled = enable;
        View button = findViewById(ViewIds.close_button);
        button.setEnabled(enable);
        button = findViewById(ViewIds.withdraw_funds_button);
        button.setEnabled(enable);
        button = findViewById(ViewIds.scan_address_button);
        button.setEnabled(enable);
    }

    /**
     * Entry point for the withdraw button. An empty field shows an error dialog whose confirm
     * moves focus back to the address field. Any non-empty text goes to a confirmation dialog
     * instead. Nothing is sent to the server from here.
     */
    final void withdraw() {
        EditText addressEdit = findViewById(ViewIds.withdraw_to_address_edit);
        String address = addressEdit.getText().toString();
        if (address.length() == 0) {
            String message = activity.getResources().getString(StringResources.err_invalid_bitcoin_address);
            MessageDialog errorDialog = new MessageDialog(activity, StyleIds.dialog_error, activity.getResources().getString(StringResources.icon_frown), activity.getResources().getString(StringResources.err_title_refund_bitcoin_blockchain), message);
            errorDialog.setButtonColor(activity.getResources().getColor(ColorRes.error_round_button));
            DialogButtonListener listener = new RefundErrorCallback(this, errorDialog);
            errorDialog.setButtonListener(listener);
            errorDialog.show();
        } else {
            String title = activity.getResources().getString(StringResources.dlg_title_confirm_refund);
            String body = activity.getResources().getString(StringResources.dlg_body_confirm_refund_blockchain);
            String amount = AppUtils.formatMicros(refundAmount);
            String tickets;
            if (ticketCount == 1) {
                tickets = ticketCount.toString() + " ticket";
            } else {
                tickets = ticketCount + " tickets";
            }

            // Placeholders are filled in this order: ticket text, amount, address. The first two
            // match the instructions string, and the entered address comes third.
            body = String.format(body, tickets, amount, address);
            ConfirmDialog confirmDialog = new ConfirmDialog(activity, activity.getResources().getString(StringResources.icon_question_circle), title, body);
            DialogAction action = new RefundConfirmCallback(this, confirmDialog);
            confirmDialog.setButtonListener(action);
            confirmDialog.show();
        }

    }

    /**
     * Runs after the user confirms. It disables the controls first, so back, close, scan and
     * withdraw cannot fire while the request is out. It then reads the address field again, so the
     * address sent is whatever the field holds at this moment.
     */
    final void requestRefund() {
        setControlsEnabled(false);
        HashMap<String, String> params = new HashMap<>();
        params.put("type", "blockchain");
        EditText addressEdit = findViewById(ViewIds.withdraw_to_address_edit);
        String address = addressEdit.getText().toString();
        params.put("btc_address", address);
        ApiResponse callback = new BlockchainRefundCallback(this, activity, address);
        ServerApi.refundTickets(params, callback);
    }

    /**
     * Mirrors the last setControlsEnabled call and is checked by onBackPressed.
     */
    private Boolean enabled;
    private Integer ticketCount;
    /**
     * Refund value passed to AppUtils.formatMicros for display in the instructions and the
     * confirmation body.
     */
    private Double refundAmount;
    Activity activity;
}
