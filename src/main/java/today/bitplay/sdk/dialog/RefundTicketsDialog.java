/*
 * Modal dialog for refunding tickets. The constructor styles the window, wires the close, balance
 * and blockchain buttons to their listeners and starts loading refund info at once.
 * RefundInfoCallback writes that info into the four quantity and value fields, which the button
 * listeners read later. setControlsEnabled locks or unlocks the buttons, the back key and an
 * overlay together: it is switched off before each server call and switched back on by the
 * callbacks or their message actions.
 */
package today.bitplay.sdk.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import java.util.HashMap;

import today.bitplay.sdk.LayoutIds;
import today.bitplay.sdk.StyleIds;
import today.bitplay.sdk.ViewIds;
import today.bitplay.sdk.api.ServerApi;
import today.bitplay.sdk.util.LocationTracker;

public class RefundTicketsDialog extends Dialog {

    Activity activity;
    /**
     * Whether the back key may close the dialog; setControlsEnabled keeps it in step with the
     * buttons.
     */
    private Boolean dismissable = true;
    /**
     * These start at zero so the listeners see empty values until refund info arrives, or if it
     * fails.
     */
    Integer blockchainQuantity = 0;
    Double blockchainValue = 0.0;
    Integer balanceQuantity = 0;
    Double balanceValue = 0.0;

    public RefundTicketsDialog(Activity activity) {
        super(activity, StyleIds.dialog_light);
        this.activity = activity;

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().getAttributes().windowAnimations = StyleIds.BitPlayAnimations_LeftWindow;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.dimAmount = 0.5f;
        getWindow().setAttributes(params);

        setContentView(LayoutIds.bitplay_dialog_refund_tickets);
        // System cancelling is off; onBackPressed below dismisses directly, but only while the
        // controls are enabled.
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        TextView closeBtn = findViewById(ViewIds.close_button);
        closeBtn.setTypeface(LocationTracker.getInstance().getTypeface());
        closeBtn.setOnClickListener(new RefundCloseClickListener(this));

        findViewById(ViewIds.balance_refund_button).setOnClickListener(new ConfirmRefundClickListener(this));
        findViewById(ViewIds.blockchain_refund_button).setOnClickListener(new BlockchainRefundClickListener(this));

        // Runs last, after the buttons are wired, because it disables them through
        // setControlsEnabled.
        loadRefundInfo();
    }


    public void onBackPressed() {
        if(dismissable)
            dismiss();
    }


    @SuppressWarnings("ConstantConditions")
    private void loadRefundInfo() {
        setControlsEnabled(false);
        ServerApi.getTicketRefundInfo(new RefundInfoCallback(this, activity));
    }


    /**
     * Locks the controls before sending so a second request cannot start, then sends the given
     * type, which is "balance" from ConfirmRefundAction; the reply always goes to a
     * BalanceRefundCallback.
     */
    void requestRefund(String type) {
        setControlsEnabled(false);

        HashMap<String, String> params = new HashMap<>();
        params.put("type", type);
        ServerApi.refundTickets(params, new BalanceRefundCallback(this, activity));
    }


    @SuppressWarnings("ConstantConditions")
    void setControlsEnabled(Boolean enabled) {
        dismissable = enabled;
        findViewById(ViewIds.blockchain_refund_button).setEnabled(enabled);
        findViewById(ViewIds.balance_refund_button).setEnabled(enabled);
        findViewById(ViewIds.close_button).setEnabled(enabled);

        // The ui_blocker view is visible while the controls are locked and GONE once they are
        // enabled.
        if(enabled) {
            findViewById(ViewIds.ui_blocker).setVisibility(View.GONE);
        } else {
            findViewById(ViewIds.ui_blocker).setVisibility(View.VISIBLE);
        }
    }
}
