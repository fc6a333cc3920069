package today.bitplay.sdk.dialog;

import android.view.View;

/**
 * App listener to handle the password recovery dialog.
 *
 */
class HelpDialogListener implements View.OnClickListener {

    final AuthDialog owner;

    HelpDialogListener(AuthDialog owner) {

        this.owner = owner;
    }

    @Override
    public void onClick(View view) {

        new ResetPasswordDialog(this.owner.activity).show();
    }
}
