/*
 * On dismissal, removes the dialog's push listener from Manager when a Manager instance exists,
 * then clears the field.
 */
package today.bitplay.sdk.dialog;

import android.content.DialogInterface;

import today.bitplay.sdk.Manager;

class NotificationDismissListener implements DialogInterface.OnDismissListener
{
	final NotificationDialog dialog;
	
	NotificationDismissListener(final NotificationDialog dialog)
	{
		this.dialog = dialog;
	}
	@Override
	public void onDismiss(DialogInterface dialog2)
	{
		if (Manager.getInstance() != null)
		{
			Manager.getInstance().removePushListener(dialog.listener);
		}
		dialog.listener = null;
	}
}
