package today.bitplay.sdk.dialog;

import android.view.View;

/**
 * App listener to handle open the account dialogs that do not use social media.
 *
 */
class BitcoinDialogListener implements View.OnClickListener {

    final AuthDialog owner;

    BitcoinDialogListener(AuthDialog owner) {

        this.owner = owner;
    }

    @Override
    public void onClick(View view) {

        new LoginDialog(this.owner.activity, this.owner.logoResId).show();
        this.owner.dismiss();
    }
}
