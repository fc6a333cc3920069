package today.bitplay.sdk.dialog;

import android.view.View;

/**
 * App listener to handle open the account dialogs that do not use social media.
 *
 */
class AccountDialogListener implements View.OnClickListener {

    final AuthDialog owner;

    AccountDialogListener(AuthDialog owner) {

        this.owner = owner;
    }

    @Override
    public void onClick(View view) {

        new CreateAccountDialog(this.owner.activity, this.owner.logoResId).show();
        this.owner.dismiss();
    }
}
