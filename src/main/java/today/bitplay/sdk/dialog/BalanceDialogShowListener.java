/*
 * When the balance purchase dialog appears in any orientation other than portrait, this stretches
 * its window to the full parent width and lets the height wrap the content. In portrait the size
 * set by the theme is left alone.
 */
package today.bitplay.sdk.dialog;

import android.content.DialogInterface;
import android.content.res.Configuration;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

class BalanceDialogShowListener implements DialogInterface.OnShowListener
{
	final BalanceTicketPurchaseDialog dialog;
	
	BalanceDialogShowListener(final BalanceTicketPurchaseDialog dialog)
	{
		this.dialog = dialog;
	}
	
	@Override
	public void onShow(DialogInterface dialogInterface)
	{
		if(dialog.activity.getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT){
			final WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
			final Window dialogWindow = dialog.getWindow();
			// Copying the live attributes first keeps the animation and dim settings from the
			// dialog constructor, so only the size changes.
			layoutParams.copyFrom(dialogWindow.getAttributes());
			layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
			layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
			dialogWindow.setAttributes(layoutParams);
		}
	}
}
