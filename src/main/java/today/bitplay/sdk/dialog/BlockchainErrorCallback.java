/*
 * Button handler for the address-error message; it unlocks and then closes the blockchain purchase
 * dialog, so a failed address lookup ends the purchase.
 */
package today.bitplay.sdk.dialog;

class BlockchainErrorCallback extends DialogButtonListener
{
	final BlockchainAddressCallback callback;
	
	BlockchainErrorCallback(final BlockchainAddressCallback callback, final MessageDialog dialog)
	{
		super(dialog);
		this.callback = callback;
	}
	@Override
	public void onConfirm()
	{
		callback.dialog.setControlsEnabled(true);
		callback.dialog.dismiss();
	}
}
