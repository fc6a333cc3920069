/*
 * On click, hands the challenge JSON kept from construction to checkBalanceAndEnter, whose balance
 * check decides between entering and an insufficient-funds message.
 */
package today.bitplay.sdk.dialog;

import android.view.View;

import org.json.JSONObject;

class EnterClickListener implements View.OnClickListener {
    final JSONObject challenge;
    final HeadToHeadDialog dialog;

    public EnterClickListener(HeadToHeadDialog headToHeadDialog, JSONObject challenge) {
        dialog = headToHeadDialog;
        this.challenge = challenge;
    }

    @Override
    public void onClick(View v) {
        dialog.checkBalanceAndEnter(challenge);
    }
}
