/*
 * Keeps the balance dialog's total_price text in step with the spinner: each selection multiplies
 * the chosen count by the per-ticket price and formats the result with formatMicros.
 */
package today.bitplay.sdk.dialog;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;

import today.bitplay.sdk.ViewIds;
import today.bitplay.sdk.util.AppUtils;

class TicketSpinnerListener implements AdapterView.OnItemSelectedListener
{
	final BalanceTicketPurchaseDialog dialog;
	final Spinner ticketSpinner;
	final Double price;
	
	TicketSpinnerListener(final BalanceTicketPurchaseDialog dialog, final Spinner ticketSpinner, final Double price)
	{
		this.dialog = dialog;
		this.ticketSpinner = ticketSpinner;
		this.price = price;
	}
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
	{
		final String entry = ticketSpinner.getSelectedItem().toString();
		// Same parse as the dialog, the text before the first space; for example, a count of 10 at
		// a price of 2.5 shows the formatting of 25.0.
		final String subEntry = entry.substring(0, entry.indexOf(" ")).trim();
		final Double newPrice = Double.valueOf(subEntry) * price;
		final TextView totalPrice = (TextView) dialog.findViewById(ViewIds.total_price);
		totalPrice.setText(AppUtils.formatMicros(newPrice));
	}
	@Override
	public void onNothingSelected(AdapterView<?> parent) { }
}
