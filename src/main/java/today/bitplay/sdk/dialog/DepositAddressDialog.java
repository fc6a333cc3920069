/*
 * Shows the user's bitcoin deposit address as text and as a QR code, with a button to copy it. On
 * construction it reads the shared user object. An empty address calls
 * ServerApi.assignDepositAddress with the controls locked, and DepositAddressCallback unlocks them
 * and loads the address on success. Otherwise the address loads at once. buttonsEnabled gates both
 * the close button and the back key, so the user cannot leave while the request is pending.
 */
package today.bitplay.sdk.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.splunk.mint.Mint;

import org.json.JSONException;
import org.json.JSONObject;

import today.bitplay.sdk.LayoutIds;
import today.bitplay.sdk.StyleIds;
import today.bitplay.sdk.ViewIds;
import today.bitplay.sdk.api.ServerApi;
import today.bitplay.sdk.util.LocationTracker;

public class DepositAddressDialog extends Dialog {
    Activity activity;
    /**
     * Mirrors the enabled state of the close and copy buttons, and onBackPressed reads it to
     * decide whether back closes the dialog.
     */
    private Boolean buttonsEnabled = true;

    public DepositAddressDialog(Activity activity) {
        super(activity, StyleIds.dialog_light);
        this.activity = activity;
        // Orientation is captured once here and handed to DialogShowListener, so a later rotation
        // does not change the width decision.
        int orientation = this.activity.getResources().getConfiguration().orientation;

        // requestWindowFeature has to come before setContentView, because Android rejects feature
        // requests once content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().getAttributes().windowAnimations = StyleIds.BitPlayAnimations_LeftWindow;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.dimAmount = 0.5f;
        getWindow().setAttributes(lp);

        // The layout must be set before any findViewById below, including the calls made from
        // checkDepositAddress and setButtonsEnabled.
        setContentView(LayoutIds.bitplay_dialog_deposit);
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        ((TextView)findViewById(ViewIds.close_button)).setTypeface(LocationTracker.getInstance().getTypeface());

        findViewById(ViewIds.close_button).setOnClickListener(new DismissClickListener(this));

        setOnShowListener(new DialogShowListener(this, orientation));

        checkDepositAddress();
    }

    @Override
    public void onBackPressed() {
        if (buttonsEnabled) {
            this.dismiss();
        }
    }

    /**
     * Disables/enables the various buttons on the dialog.  If disabled, the view can not be
     * dismissed with the back button, or the close button.  This should be disabled while
     * the api call is going to prevent the user from navigating away.
     *
     * @param enabled whether the buttons are enabled
     */
    final void setButtonsEnabled(Boolean enabled) {
        buttonsEnabled = enabled;
        findViewById(ViewIds.close_button).setEnabled(enabled);
        findViewById(ViewIds.copy_button).setEnabled(enabled);
    }

    /**
     * Populates the dialog with the qr code and button to copy to clipboard.
     */
    final void loadDepositAddress() {
        // The user object is read again here rather than passed in. The copy button gets its
        // listener only in this method, so it does nothing until an address loads.
        JSONObject userObject = LocationTracker.getInstance().getUserObject();

        try {

            String address = userObject.getString("btc_deposit_address");
            String qrCodeUrl = "https://api.gameplatform.example/rest/btc_address_qrcode?token=" + userObject.getString("login_token");
            // The QR image URL carries the user's login_token as a query parameter, and Picasso
            // fits the fetched image into the ImageView.
            com.squareup.picasso.Picasso.with(activity).load(qrCodeUrl).fit().into(((ImageView)findViewById(ViewIds.receive_address_qrcode)));
            ((TextView)findViewById(ViewIds.receive_address_value)).setText(address);

            // Copy data to clipboard and show toast
            findViewById(ViewIds.copy_button).setOnClickListener(new CopyAddressClickListener(this, address));

        } catch (JSONException e) {
            Mint.logException(e);
        }
    }

    private void checkDepositAddress() {
        JSONObject userObject = LocationTracker.getInstance().getUserObject();

        try {
            // A missing btc_deposit_address key throws and is only logged, which leaves the dialog
            // with no address and no copy action.
            if (userObject.getString("btc_deposit_address").isEmpty()) {
                setButtonsEnabled(false);
                ServerApi.assignDepositAddress(new DepositAddressCallback(this, activity));
            } else {
                this.loadDepositAddress();
            }
        } catch (JSONException e) {
            Mint.logException(e);
        }
    }
}
