/*
 * Builds the dimmed, non-cancelable tickets dialog, whose free-bitcoin, blockchain, balance and
 * refund buttons each open their own dialog through a listener. Construction reads a rate with
 * LocationTracker.getSpeed and the user JSON with getUserObject, and uses both to decide whether
 * the balance option is shown. It also puts the rate, formatted by AppUtils.formatMicros, into the
 * instructions text. TicketsShowListener adjusts the window width on show.
 */
package today.bitplay.sdk.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.splunk.mint.Mint;

import org.json.JSONException;
import org.json.JSONObject;

import today.bitplay.sdk.LayoutIds;
import today.bitplay.sdk.StringResources;
import today.bitplay.sdk.StyleIds;
import today.bitplay.sdk.ViewIds;
import today.bitplay.sdk.util.AppUtils;
import today.bitplay.sdk.util.LocationTracker;

public class TicketsDialog extends Dialog {
    Activity activity;
    /**
     * Never set false in this class, so back always closes the dialog.
     */
    private Boolean dismissable = true;

    public TicketsDialog(Activity activity) {
        super(activity, StyleIds.dialog_light);

        this.activity = activity;

        requestWindowFeature(Window.FEATURE_NO_TITLE);

        getWindow().getAttributes().windowAnimations = StyleIds.BitPlayAnimations_LeftWindow;

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        WindowManager.LayoutParams params = getWindow().getAttributes();

        params.dimAmount = 0.5f;

        getWindow().setAttributes(params);

        setContentView(LayoutIds.bitplay_dialog_tickets);

        setCanceledOnTouchOutside(false);

        setCancelable(false);

        this.setOnShowListener(new TicketsShowListener(this));

        // Needs LocationTracker.getInstance() to be non-null; rate is boxed and gets unboxed in
        // the comparison below.
        Double rate = LocationTracker.getInstance().getSpeed();

        JSONObject userObject =
                LocationTracker.getInstance().getUserObject();

        // Hide the balance purchase option when the balance does not cover a ticket
        try {
            // For example, a balance of "5" against a rate of 10 hides the option, while "10"
            // keeps it because the test is strict; a non-numeric string throws
            // NumberFormatException, which is not caught here.
            Double balance = Double.parseDouble(
                    userObject.getString("btc_account_balance"));

            if (balance < rate) {
                findViewById(ViewIds.balance_button_container).setVisibility(View.GONE);
            }
        }
        catch (JSONException ex) {
            // A missing btc_account_balance is reported through Mint and printed, and the balance
            // option stays visible.
            Mint.logException(ex);
            ex.printStackTrace();
        }

        String instructions = this.activity.getResources().getString(
                StringResources.tickets_instructions);

        String ratePerMinute = AppUtils.formatMicros(rate);

        ((TextView)findViewById(ViewIds.tickets_instrucitons)).setText(
                String.format(instructions, ratePerMinute));

        TextView closeButton = (TextView) findViewById(ViewIds.close_button);

        closeButton.setTypeface(LocationTracker.getInstance().getTypeface());

        closeButton.setOnClickListener(new TicketsCloseListener(this));

        findViewById(ViewIds.free_bitcoin_button).setOnClickListener(
                new FreeBitcoinListener(this));

        findViewById(ViewIds.blockchain_purchase_button).setOnClickListener(
                new BlockchainPurchaseListener(this));

        findViewById(ViewIds.balance_purchase_button).setOnClickListener(
                new BalancePurchaseListener(this));

        findViewById(ViewIds.refund_purchase_button).setOnClickListener(
                new RefundPurchaseListener(this));
    }

    @Override
    public void onBackPressed() {
        if (dismissable) {
            dismiss();
        }
    }
}
