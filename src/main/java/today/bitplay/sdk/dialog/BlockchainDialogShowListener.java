/*
 * When the blockchain purchase dialog is shown outside portrait orientation, this widens its
 * window to the parent's full width and lets the height wrap the content. Portrait keeps the size
 * from the theme.
 */
package today.bitplay.sdk.dialog;

import android.content.DialogInterface;
import android.content.res.Configuration;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

class BlockchainDialogShowListener implements DialogInterface.OnShowListener
{
	final BlockchainTicketPurchaseDialog dialog;
	
	BlockchainDialogShowListener(final BlockchainTicketPurchaseDialog dialog)
	{
		this.dialog = dialog;
	}
	
	@Override
	public void onShow(DialogInterface dialogInterface)
	{
		if(dialog.activity.getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT){
			final WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
			final Window dialogWindow = dialog.getWindow();
			// Starting from a copy of the current attributes preserves the constructor's animation
			// and dim amount; only the width and height are overwritten.
			layoutParams.copyFrom(dialogWindow.getAttributes());
			layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
			layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
			dialogWindow.setAttributes(layoutParams);
		}
	}
}
