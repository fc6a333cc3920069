package today.bitplay.sdk.dialog;

import android.view.View;

import today.bitplay.sdk.StringResources;

/**
 * Closes the welcome-award notice and opens account verification, through which the award is
 * handed out.
 */
class AwardVerifyClickListener implements View.OnClickListener {
    final TimeFormatter owner;

    AwardVerifyClickListener(TimeFormatter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.dismiss();
        VerifyAccountDialog dialog = new VerifyAccountDialog(owner.activity, null);
        dialog.setHeader(owner.activity.getResources().getString(StringResources.verify_your_account));
        dialog.show();
    }
}
