/*
 * Copies the address currently shown in the blockchain dialog to the system clipboard and confirms
 * with a short toast that includes the copied text.
 */
package today.bitplay.sdk.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import today.bitplay.sdk.StringResources;
import today.bitplay.sdk.ViewIds;

class CopyAddressClickListener2 implements View.OnClickListener
{
	final BlockchainTicketPurchaseDialog dialog;
	
	CopyAddressClickListener2(final BlockchainTicketPurchaseDialog dialog)
	{
		this.dialog = dialog;
	}
	@SuppressLint("NewApi")
	@Override
	public void onClick(View v)
	{
		final String copiedText = ((TextView) dialog.findViewById(ViewIds.receive_address_value)).getText().toString();
		// The content ClipboardManager and ClipData arrived with Honeycomb (API 11); older devices
		// use the text-only android.text version, and this check is why the NewApi lint is
		// suppressed.
		if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.HONEYCOMB){
			android.content.ClipboardManager clipboard = (android.content.ClipboardManager) dialog.activity.getSystemService(Context.CLIPBOARD_SERVICE);
			// The label is only a user-visible description of the clip; the copied value is
			// copiedText.
			android.content.ClipData clip = android.content.ClipData.newPlainText(
					dialog.activity.getResources().getString(StringResources.bitcoin_address_label), copiedText);
			clipboard.setPrimaryClip(clip);
		}else{
			android.text.ClipboardManager clipboard = (android.text.ClipboardManager) dialog.activity.getSystemService(Context.CLIPBOARD_SERVICE);
			clipboard.setText(copiedText);
		}
		
		final String toastMessage = String.format(dialog.activity.getResources().getString(StringResources.copied_to_clipboard), copiedText);
		Toast.makeText(dialog.activity.getBaseContext(), toastMessage, Toast.LENGTH_SHORT).show();
	}
	
	
}
