/*
 * Handles the answer to the payment address request made by BlockchainTicketPurchaseDialog. On
 * success it shows the returned address and loads the QR code image into the dialog with Picasso.
 * On error it shows an error MessageDialog whose button closes the purchase dialog. Both paths
 * re-enable the controls that setupViews disabled before the request.
 */
package today.bitplay.sdk.dialog;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import org.json.JSONException;
import org.json.JSONObject;

import today.bitplay.sdk.StringResources;
import today.bitplay.sdk.StyleIds;
import today.bitplay.sdk.ColorRes;
import today.bitplay.sdk.ViewIds;
import today.bitplay.sdk.api.ApiResponse;

class BlockchainAddressCallback extends ApiResponse
{
	final BlockchainTicketPurchaseDialog dialog;
	
	BlockchainAddressCallback(final BlockchainTicketPurchaseDialog dialog, final Activity activity)
	{
		super(activity);
		this.dialog = dialog;
	}
	@Override
	public void onSuccess(JSONObject data)
	{
		try
		{
			// A missing key throws JSONException, which is only printed; the controls are still
			// re-enabled below, and neither view is updated because both values are read first.
			final String qrcode_url = data.getString("qrcode_url");
			final String address = data.getString("btc_address");
			
			((TextView) dialog.findViewById(ViewIds.receive_address_value)).setText(address);
			// fit() resizes the image to the bounds of the ImageView.
			com.squareup.picasso.Picasso.with(dialog.activity).load(qrcode_url).fit().into(
					(ImageView) dialog.findViewById(ViewIds.receive_address_qrcode));
			
		}
		catch(final JSONException e)
		{
			e.printStackTrace();
		}
		dialog.setControlsEnabled(true);
	}
	@Override
	public void onApiError(String title, final String message, Object object)
	{
		// A null message falls back to the generic unexpected-error text.
		final String errorMessage = message == null? dialog.activity.getResources().getString(StringResources.unexpected_error) : message;
		final MessageDialog messageDialog = new MessageDialog(dialog.activity, StyleIds.dialog_error, dialog.activity.getResources().getString(StringResources.icon_frown), dialog.activity.getResources().getString(StringResources.dlg_title_purchase_tickets_blockchain), errorMessage);
		messageDialog.setButtonColor(dialog.activity.getResources().getColor(ColorRes.error_round_button));
		messageDialog.setButtonListener(new BlockchainErrorCallback(this, messageDialog));
		messageDialog.show();
		
		dialog.setControlsEnabled(true);
	}
}
