/*
 * Click handler for the blockchain dialog's close button; it dismisses the dialog whether or not
 * the controls are locked.
 */
package today.bitplay.sdk.dialog;

import android.view.View;

class CloseDialogClickListener implements View.OnClickListener
{
	final BlockchainTicketPurchaseDialog dialog;
	
	CloseDialogClickListener(final BlockchainTicketPurchaseDialog dialog)
	{
		this.dialog = dialog;
	}
	@Override
	public void onClick(View v)
	{
		dialog.dismiss();
	}
}
