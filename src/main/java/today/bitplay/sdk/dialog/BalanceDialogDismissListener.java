/*
 * Click handler that closes the balance ticket purchase dialog; the dialog attaches it to its no
 * button.
 */
package today.bitplay.sdk.dialog;

import android.view.View;

class BalanceDialogDismissListener implements View.OnClickListener
{
	final BalanceTicketPurchaseDialog dialog;
	
	BalanceDialogDismissListener(final BalanceTicketPurchaseDialog dialog)
	{
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v)
	{
		dialog.dismiss();
	}
}
