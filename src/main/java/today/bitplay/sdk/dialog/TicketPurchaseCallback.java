/*
 * Receives the result of the balance purchase sent by purchaseTickets. On success it shows a
 * message with the bought quantity and with the balance and ticket total read from
 * LocationTracker, and that message's button closes the purchase dialog. On error it shows an
 * error message whose button leaves the dialog open. Both paths unlock the dialog's controls as
 * soon as the message is shown.
 */
package today.bitplay.sdk.dialog;

import android.app.Activity;

import org.json.JSONObject;

import today.bitplay.sdk.StringResources;
import today.bitplay.sdk.StyleIds;
import today.bitplay.sdk.ColorRes;
import today.bitplay.sdk.api.ApiResponse;
import today.bitplay.sdk.util.AppUtils;
import today.bitplay.sdk.util.LocationTracker;

class TicketPurchaseCallback extends ApiResponse
{
	final BalanceTicketPurchaseDialog dialog;
	final String quantity;
	
	TicketPurchaseCallback(final BalanceTicketPurchaseDialog dialog, final Activity activity, final String quantity)
	{
		super(activity);
		this.dialog = dialog;
		this.quantity = quantity;
	}
	@Override
	public void onSuccess(final JSONObject data)
	{
		// The response data is not read; the balance and ticket count shown are whatever
		// LocationTracker holds at this moment.
		final String balance = AppUtils.formatMicros(LocationTracker.getInstance().getBalance());
		final int allTickets = LocationTracker.getInstance().getTickets();
		
		
		final String purchaseTitle = dialog.activity.getResources().getString(StringResources.ticket_purchase_success_title);
		// The format arguments, in order, are the quantity text parsed from the spinner, the
		// formatted balance and the ticket count as an int.
		final String purchaseMessage = String.format(dialog.activity.getResources().getString(StringResources.ticket_purchase_success), quantity, balance, allTickets);
		final MessageDialog messageDialog = new MessageDialog(dialog.activity, StyleIds.dialog_light, dialog.activity.getResources().getString(StringResources.icon_smile), purchaseTitle, purchaseMessage);
		messageDialog.setButtonListener(new PurchaseSuccessCallback(this, messageDialog));
		messageDialog.show();
		
		
		dialog.setControlsEnabled(true);
	}
	@Override
	public void onApiError(String title, final String message, Object object)
	{
		// A null message falls back to the generic unexpected-error text.
		final String errorMessage = message == null? dialog.activity.getResources().getString(StringResources.unexpected_error) : message;
		final MessageDialog messageDialog = new MessageDialog(dialog.activity, StyleIds.dialog_error, dialog.activity.getResources().getString(StringResources.icon_frown), dialog.activity.getResources().getString(StringResources.dlg_title_purchase_tickets_balance), errorMessage);
		messageDialog.setButtonColor(dialog.activity.getResources().getColor(ColorRes.error_round_button));
		messageDialog.setButtonListener(new PurchaseErrorCallback(this, messageDialog));
		messageDialog.show();
		
		dialog.setControlsEnabled(true);
	}
}
