/*
 * Handles the server's reply to the available-funds request that WithdrawalDialog sends while its
 * controls are blocked. On success it writes the formatted balance into the dialog, may open a
 * verification prompt, and then unblocks the controls. On an API error it shows a message whose
 * confirm button unblocks and closes the withdrawal dialog.
 */
package today.bitplay.sdk.dialog;

import android.app.Activity;
import android.widget.TextView;

import com.splunk.mint.Mint;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import today.bitplay.sdk.ColorRes;
import today.bitplay.sdk.StringResources;
import today.bitplay.sdk.StyleIds;
import today.bitplay.sdk.ViewIds;
import today.bitplay.sdk.api.ApiResponse;
import today.bitplay.sdk.util.AppUtils;

class AvailableBalanceCallback extends ApiResponse {

    final WithdrawalDialog owner;

    AvailableBalanceCallback(WithdrawalDialog owner, final Activity context) {

        super(context);

        this.owner = owner;
    }

    @Override
    public void onSuccess(JSONObject json) {

        try {

            // The balance arrives as a string and is parsed to a double only so that
            // AppUtils.formatDecimal can format it for the send_format text.
            String balance = json.getString("available_funds");
            balance = AppUtils.formatDecimal(Double.valueOf(balance));
            String text = String.format(this.owner.activity.getResources().getString(StringResources.send_format), balance);

            TextView target = (TextView) this.owner.findViewById(ViewIds.available_balance);
            target.setText(text);

            // Only the value "true", in any letter case, opens the prompt; a missing key or any
            // other value skips it.
            if (json.has("verification_required") && json.getString("verification_required").compareToIgnoreCase("true") == 0) {

                String message = this.owner.activity.getResources().getString(StringResources.withdrawal_verify_account_line_one);
                VerifyAccountDialog dialog = new VerifyAccountDialog(this.owner.activity, message);
                // When the prompt closes, BalanceVerifyDismissListener also closes the withdrawal
                // dialog unless the account is verified by then.
                dialog.setOnDismissListener(new BalanceVerifyDismissListener(this));
                dialog.show();
            }

        } catch (JSONException e) {

            e.printStackTrace();
            Mint.logException(e);
        }

        // This runs after the try block, so the controls are unblocked even when a JSON key was
        // missing and the label was not set.
        this.owner.setControlsEnabled(true);
    }

    @Override
    public void onApiError(String result, String message, Object object){

        // The controls stay blocked here; BalanceErrorAction unblocks them when the error is
        // confirmed.
        if (message == null)
            message = this.owner.activity.getResources().getString(StringResources.unexpected_error);

        MessageDialog dialog = new MessageDialog(this.owner.activity, StyleIds.dialog_error, this.owner.activity.getResources().getString(StringResources.icon_frown), this.owner.activity.getResources().getString(StringResources.err_title_available_balance_error), message);
        dialog.setButtonColor(this.owner.activity.getResources().getColor(ColorRes.error_round_button));
        dialog.setButtonListener(new BalanceErrorAction(this, Objects.requireNonNull(dialog)));
        dialog.show();
    }
}
