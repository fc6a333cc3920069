/*
 * Button actions of the confirmation dialog for a balance purchase: confirming starts the purchase
 * through the dialog held by the click listener, and cancelling does nothing.
 */
package today.bitplay.sdk.dialog;

class ConfirmPurchaseCallback extends DialogAction
{
	final ConfirmPurchaseClickListener purchaseListener;
	
	ConfirmPurchaseCallback(final ConfirmPurchaseClickListener purchaseListener, final ConfirmDialog dialog)
	{
		super(dialog);
		this.purchaseListener = purchaseListener;
	}
	@Override
	public void onConfirm()
	{
		purchaseListener.dialog.purchaseTickets();
	}
	@Override
	public void onCancel()
	{
		// nothing to cancel
	}
}
