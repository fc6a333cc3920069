/*
 * Yes-button handler of the balance purchase dialog. It asks for confirmation before anything is
 * bought and shows the chosen entry with its total price; the request is sent only when
 * ConfirmPurchaseCallback fires.
 */
package today.bitplay.sdk.dialog;

import android.view.View;
import android.widget.Spinner;

import today.bitplay.sdk.StringResources;
import today.bitplay.sdk.util.AppUtils;

class ConfirmPurchaseClickListener implements View.OnClickListener
{
	final BalanceTicketPurchaseDialog dialog;
	final Spinner ticketSpinner;
	final Double price;
	
	ConfirmPurchaseClickListener(final BalanceTicketPurchaseDialog dialog, final Spinner ticketSpinner, final Double price)
	{
		this.dialog = dialog;
		this.ticketSpinner = ticketSpinner;
		this.price = price;
	}
	
	@Override
	public void onClick(View v)
	{
		final String entry = ticketSpinner.getSelectedItem().toString();
		// This uses the same parse as purchaseTickets, the text before the first space, so the
		// total shown and the quantity sent follow one rule.
		final String quantity = entry.substring(0, entry.indexOf(" ")).trim();
		
		// For example, a count of 5 at a price of 2.5 gives 12.5 before formatting.
		final String totalString = AppUtils.formatMicros(Double.valueOf(quantity) * price);
		final String messageBody = String.format(dialog.activity.getResources().getString(StringResources.dlg_body_confirm_purchase), entry, totalString);
		
		final ConfirmDialog confirm = new ConfirmDialog(dialog.activity,
				dialog.activity.getResources().getString(StringResources.icon_question_circle),
				dialog.activity.getResources().getString(StringResources.dlg_title_confirm_purchase),
				messageBody);
		confirm.setButtonListener(new ConfirmPurchaseCallback(this, confirm));
		confirm.show();
	}
}
