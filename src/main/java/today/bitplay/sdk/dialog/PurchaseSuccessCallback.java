package today.bitplay.sdk.dialog;

/**
 * Button handler for the success message; it closes the balance purchase dialog once the user
 * acknowledges the purchase.
 */
class PurchaseSuccessCallback extends DialogButtonListener
{
	final TicketPurchaseCallback purchaseCallback;
	
	PurchaseSuccessCallback(final TicketPurchaseCallback purchaseCallback, final MessageDialog dialog)
	{
		super(dialog);
		this.purchaseCallback = purchaseCallback;
	}
	@Override
	public void onConfirm()
	{
		purchaseCallback.dialog.dismiss();
	}
}
