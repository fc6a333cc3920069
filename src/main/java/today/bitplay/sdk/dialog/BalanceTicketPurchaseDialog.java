/*
 * Modal dialog for buying tickets from the account balance. The constructor reads the price,
 * balance, username and picture from the LocationTracker singleton, fills the views and offers
 * only the ticket counts the balance covers. The yes button opens a confirmation whose callback
 * calls purchaseTickets, which locks the controls and sends the request; TicketPurchaseCallback
 * unlocks them when the answer arrives. Every listener parses the quantity as the text before the
 * first space of the selected spinner entry.
 */
package today.bitplay.sdk.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import today.bitplay.sdk.LayoutIds;
import today.bitplay.sdk.StringResources;
import today.bitplay.sdk.StyleIds;
import today.bitplay.sdk.ViewIds;
import today.bitplay.sdk.api.ServerApi;
import today.bitplay.sdk.flipdigit.Flipmeter;
import today.bitplay.sdk.util.AppUtils;
import today.bitplay.sdk.util.LocationTracker;

public class BalanceTicketPurchaseDialog extends Dialog
{
	/**
	 * False while a purchase request runs, which makes onBackPressed ignore the back key; only
	 * setControlsEnabled writes it.
	 */
	private Boolean dismissable = true;

	/**
	 * Host activity; the listeners and callbacks in this package use it for resources and as
	 * context.
	 */
	Activity activity = null;
	
	public BalanceTicketPurchaseDialog(final Activity activity)
	{
		super(activity, StyleIds.dialog_light);
		this.activity = activity;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().getAttributes().windowAnimations = StyleIds.BitPlayAnimations_LeftWindow;
		
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND); //allow dimming
        WindowManager.LayoutParams lp = getWindow().getAttributes(); // get dialog attr
        lp.dimAmount = 0.5f; // set amount to dim
        getWindow().setAttributes(lp); // set the params
		
		setContentView(LayoutIds.bitplay_dialog_purchase_tickets_balance);
		// With both cancel paths off, the dialog closes only through the no button, onBackPressed
		// or the success message.
		setCanceledOnTouchOutside(false);
		setCancelable(false);
		setOnShowListener(new BalanceDialogShowListener(this));
		
		final TextView headerIcon = (TextView) findViewById(ViewIds.header_icon);
		headerIcon.setTypeface(LocationTracker.getInstance().getTypeface());
		
		// getSpeed supplies the per-ticket price used in the instructions, in the totals and in
		// the ticket limit.
		final Double price = LocationTracker.getInstance().getSpeed();
		final String instructions = this.activity.getResources().getString(StringResources.purchase_tickets_balance_instructions_top);
		final String formattedPrice = AppUtils.formatMicros(price);
		((TextView) findViewById(ViewIds.purchase_balance_instructions)).setText(String.format(instructions, formattedPrice));
		
		final String profileUri = LocationTracker.getInstance().getProfilePic();
		final String username = LocationTracker.getInstance().getUsername();
		final Double balance = LocationTracker.getInstance().getBalance();
		final Spinner ticketSpinner = (Spinner) findViewById(ViewIds.ticket_spinner);
		
		
		final ImageView profilePic = (ImageView) findViewById(ViewIds.profile_pic);
		AppUtils.loadImage(this.activity, profilePic, profileUri, 2, 30, Color.WHITE);
		
		final TextView usernameText = (TextView) findViewById(ViewIds.username_text);
		usernameText.setText(String.format(this.activity.getResources().getString(StringResources.current_balance), username));
		final Flipmeter flipmeter = (Flipmeter)findViewById(ViewIds.account_balance);
		flipmeter.setDoubleValue(balance, true);
		
		final View noButton = findViewById(ViewIds.no_button);
		noButton.setOnClickListener(new BalanceDialogDismissListener(this));
		
		final View yesButton = findViewById(ViewIds.yes_button);

		yesButton.setOnClickListener(new ConfirmPurchaseClickListener(this, ticketSpinner, price));
		
		// Largest affordable count, rounded down: a balance of 12 and a price of 2.5 give 4.8, so
		// 4, and only the first entry below qualifies. A zero price with a positive balance gives
		// infinity, which the int cast turns into Integer.MAX_VALUE.
		final int maxTickets = (int) Math.floor(balance / price);
		final List<String> ticketEntries = new ArrayList<String>();
		// The thresholds rise, so the list is always a prefix of the nine counts in ascending
		// order, starting with ticket_1.
		if (maxTickets >= 1) {
			ticketEntries.add(this.activity.getResources().getString(StringResources.ticket_1));
		}
		if (maxTickets >= 5) {
			ticketEntries.add(this.activity.getResources().getString(StringResources.ticket_5));
		}
		if (maxTickets >= 10) {
			ticketEntries.add(this.activity.getResources().getString(StringResources.ticket_10));
		}
		if (maxTickets >= 20) {
			ticketEntries.add(this.activity.getResources().getString(StringResources.ticket_20));
		}
		if (maxTickets >= 50) {
			ticketEntries.add(this.activity.getResources().getString(StringResources.ticket_50));
		}
		if (maxTickets >= 100) {
			ticketEntries.add(this.activity.getResources().getString(StringResources.ticket_100));
		}
		if (maxTickets >= 200) {
			ticketEntries.add(this.activity.getResources().getString(StringResources.ticket_200));
		}
		if (maxTickets >= 500) {
			ticketEntries.add(this.activity.getResources().getString(StringResources.ticket_500));
		}
		if (maxTickets >= 1000) {
			ticketEntries.add(this.activity.getResources().getString(StringResources.ticket_1000));
		}
		final ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this.activity, android.R.layout.simple_spinner_item, ticketEntries);
		dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		ticketSpinner.setAdapter(dataAdapter);
		ticketSpinner.setOnItemSelectedListener(new TicketSpinnerListener(this, ticketSpinner, price));
		
		// A balance below one ticket offers nothing to buy.
		yesButton.setEnabled(!ticketEntries.isEmpty());
		// Returning here leaves total_price untouched, because there is no entry to parse.
		if (ticketEntries.isEmpty()) {
			return;
		}
		final String defaultEntry = ticketEntries.get(0);
		// The count is the text before the first space; an entry with no space makes indexOf
		// return -1, and substring then throws.
		final String defaultEntrySub = defaultEntry.substring(0, defaultEntry.indexOf(" ")).trim();
		final Double defaultPrice = Double.valueOf(defaultEntrySub) * price;
		final TextView totalPrice = (TextView) findViewById(ViewIds.total_price);
		totalPrice.setText(AppUtils.formatMicros(defaultPrice));
	}
	/**
	 * setCancelable(false) does not stop this override; it closes the dialog only while
	 * dismissable is true.
	 */
	@Override
	public void onBackPressed()
	{
		if (dismissable)
		{
			dismiss();
		}
	}
	/**
	 * Runs after the user confirms in the ConfirmDialog. It re-reads the selection and disables
	 * every control before the request, so no second purchase can start, then leaves re-enabling
	 * to TicketPurchaseCallback.
	 */
	final void purchaseTickets()
	{
		final String entry = ((Spinner) findViewById(ViewIds.ticket_spinner)).getSelectedItem().toString();
		final String quantity = entry.substring(0, entry.indexOf(" ")).trim();
		
		setControlsEnabled(false);
		final HashMap<String, String> params = new HashMap<String, String>();
		params.put("quantity", quantity);
		ServerApi.purchaseTickets(params, new TicketPurchaseCallback(this, activity, quantity));
	}
	/**
	 * Locks or unlocks the dialog as one unit: the back key through dismissable, both buttons, the
	 * spinner, and the ui_blocker overlay, which is shown while locked.
	 */
	final void setControlsEnabled(final Boolean enabled)
	{
		dismissable = enabled;
		findViewById(ViewIds.yes_button).setEnabled(enabled);
		findViewById(ViewIds.no_button).setEnabled(enabled);
		findViewById(ViewIds.ticket_spinner).setEnabled(enabled);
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
