/*
 * Opens the user's account page in a WebViewDialog with the main menu's controls disabled. Login
 * token, session key, device id and package name are appended as query parameters.
 * WebUrlDismissListener restores the menu when the page closes.
 */
package today.bitplay.sdk.dialog;

import android.view.View;

import today.bitplay.sdk.util.LocationTracker;

class WebUrlClickListener implements View.OnClickListener {
    final MainMenuDialog owner;

    WebUrlClickListener(MainMenuDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        this.owner.setControlsEnabled(false);

        String urlAddr = LocationTracker.getInstance().getMyAccountLink();
        // A null tag opens nothing and leaves the earlier setControlsEnabled(false) in effect.
        if (urlAddr != null) {

            // Example: link L becomes
            // "L?login_token=T&app_instance_code=S&device_id=D&package_name=P"; the values are
            // appended as they are, with no encoding.
            urlAddr += "?login_token=" +
                LocationTracker.getInstance().getLoginToken() + "&app_instance_code=" +
                LocationTracker.getInstance().getSessionKey() + "&device_id="
                + LocationTracker.getInstance().getDeviceId() + "&package_name=" +
                this.owner.activity.getPackageName();
            // No title is passed for the account page.
            WebViewDialog webDialog = new WebViewDialog(this.owner.activity, null, urlAddr);
            webDialog.show();
            // The listener gets the dialog so it can read its ready flag when the dialog closes.
            webDialog.setOnDismissListener(new WebUrlDismissListener(this, webDialog));
        }
    }
}
