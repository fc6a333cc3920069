/*
 * Starts a Facebook login on click and keeps the auth dialog blocked until FacebookLoginCallback
 * reports back.
 */
package today.bitplay.sdk.dialog;

import android.view.View;

import java.util.Objects;

import today.bitplay.sdk.util.AppConfig;

/**
 * App listener to handle the action of clicking the Facebook button.
 *
 */
class FacebookLoginListener implements View.OnClickListener {

    final AuthDialog owner;

    FacebookLoginListener(AuthDialog owner) {

        this.owner = owner;
    }

    @Override
    public void onClick(View view) {

        this.owner.setControlsEnabled(false);
        // A fresh AppConfig is stored on the dialog so that MainDialogDismissListener can cancel
        // and clear it if the dialog closes first.
        this.owner.session = new AppConfig(this.owner.activity);
        this.owner.session.loginWithFacebook(new FacebookLoginCallback(this, Objects.requireNonNull(this.owner.session)));
    }
}
