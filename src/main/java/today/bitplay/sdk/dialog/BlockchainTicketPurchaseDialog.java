/*
 * Modal dialog for buying tickets by sending bitcoin to an address fetched from the server. The
 * constructor configures the window and calls setupViews. setupViews fills in the price
 * instructions, wires the copy and close buttons, locks the controls and requests the address.
 * BlockchainAddressCallback then fills in the address and QR code and unlocks the controls. While
 * the dialog is locked, the back key is ignored and the copy button is off.
 */
package today.bitplay.sdk.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import today.bitplay.sdk.LayoutIds;
import today.bitplay.sdk.StringResources;
import today.bitplay.sdk.StyleIds;
import today.bitplay.sdk.ViewIds;
import today.bitplay.sdk.api.ServerApi;
import today.bitplay.sdk.util.AppUtils;
import today.bitplay.sdk.util.LocationTracker;

public class BlockchainTicketPurchaseDialog extends Dialog
{
	/**
	 * False while the address request is outstanding; only setControlsEnabled writes it.
	 */
	private Boolean dismissable = true;
	Activity activity = null;
	
	public BlockchainTicketPurchaseDialog(final Activity activity)
	{
		super(activity, StyleIds.dialog_light);
		
		this.activity = activity;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().getAttributes().windowAnimations = StyleIds.BitPlayAnimations_LeftWindow;
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND); //allow dimming
        WindowManager.LayoutParams lp = getWindow().getAttributes(); // get dialog attr
        lp.dimAmount = 0.5f; // set amount to dim
        getWindow().setAttributes(lp); // set the params
		
		setContentView(LayoutIds.bitplay_dialog_purchase_tickets_blockchain);
		setCanceledOnTouchOutside(false);
		setCancelable(false);
		
		setOnShowListener(new BlockchainDialogShowListener(this));
		setupViews();
	}
	
	@Override
	public void onBackPressed()
	{
		if (this.dismissable)
		{
			dismiss();
		}
	}
	private void setupViews()
	{
		final View copy_button = findViewById(ViewIds.copy_button);
		copy_button.setOnClickListener(new CopyAddressClickListener2(this));
		
		final TextView closeButton = (TextView) findViewById(ViewIds.close_button);
		closeButton.setTypeface(LocationTracker.getInstance().getTypeface());
		closeButton.setOnClickListener(new CloseDialogClickListener(this));
		
		// The same per-ticket price from getSpeed is shown twice, once through formatDecimal and
		// once through formatMicros.
		final String priceBtc = AppUtils.formatDecimal(LocationTracker.getInstance().getSpeed().doubleValue());
		final String priceMicros = AppUtils.formatMicros(LocationTracker.getInstance().getSpeed());
		TextView instructionTop = (TextView) findViewById(ViewIds.top_instructions);
		instructionTop.setText(String.format(activity.getResources().getString(StringResources.purchase_tickets_blockchain_instructions_top), priceMicros, priceBtc));
		
		TextView instructionBottom = (TextView) findViewById(ViewIds.bottom_instructions);
		instructionBottom.setText(String.format(activity.getResources().getString(StringResources.purchase_tickets_blockchain_instructions_bottom_2), priceMicros));
		
		// Locking before the request keeps the copy button disabled until there is an address to
		// copy; the callback unlocks on success and on error alike.
		setControlsEnabled(false);
		ServerApi.getTicketPaymentAddress(new BlockchainAddressCallback(this, activity));
	}
	/**
	 * Only the copy button, the ui_blocker overlay and the back-key flag change here; the close
	 * button is never disabled, so the dialog can be closed mid-request.
	 */
	final void setControlsEnabled(final Boolean enabled)
	{
		this.dismissable = enabled;
		findViewById(ViewIds.copy_button).setEnabled(enabled);
		if (enabled)
		{
			findViewById(ViewIds.ui_blocker).setVisibility(View.GONE);
		}
		else
		{
			findViewById(ViewIds.ui_blocker).setVisibility(View.VISIBLE);
		}
	}
}
