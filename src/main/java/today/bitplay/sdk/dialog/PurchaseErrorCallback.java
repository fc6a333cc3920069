package today.bitplay.sdk.dialog;

/**
 * Button handler for the error message; it unlocks the balance purchase dialog, which stays open
 * so the user can retry.
 */
class PurchaseErrorCallback extends DialogButtonListener
{
	final TicketPurchaseCallback purchaseCallback;
	
	PurchaseErrorCallback(final TicketPurchaseCallback purchaseCallback, final MessageDialog dialog)
	{
		super(dialog);
		this.purchaseCallback = purchaseCallback;
	}
	@Override
	public void onConfirm()
	{
		purchaseCallback.dialog.setControlsEnabled(true);
	}
}
