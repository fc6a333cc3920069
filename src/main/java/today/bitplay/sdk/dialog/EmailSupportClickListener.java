/*
 * Opens a chooser for sending a support email to LocationTracker's support address, with a subject
 * built from the session key, username and instance code. Any exception while reading the user
 * data or starting the intent is caught. The catch shows an error MessageDialog that names the
 * support address and has an error-coloured close button.
 */
package today.bitplay.sdk.dialog;

import android.content.Intent;
import android.view.View;

import org.json.JSONObject;

import today.bitplay.sdk.ColorRes;
import today.bitplay.sdk.StringResources;
import today.bitplay.sdk.StyleIds;
import today.bitplay.sdk.util.LocationTracker;

class EmailSupportClickListener implements View.OnClickListener {
    final MainMenuDialog owner;

    EmailSupportClickListener(MainMenuDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        try {
            // A null user object or a missing "instance_code" or "username" key throws here and
            // falls through to the error dialog.
            JSONObject userData = LocationTracker.getInstance().getUserObject();
            String appCode = userData.getString("instance_code");
            String user = userData.getString("username");

            // Send the email
            Intent emailIntent = new Intent(Intent.ACTION_SEND);
            emailIntent.setType("text/html");
            // EXTRA_EMAIL takes an array of recipients; the single recipient is the value of
            // getSupportEmail().
            emailIntent.putExtra(Intent.EXTRA_EMAIL,
                new String[]{ LocationTracker.getInstance().getSupportEmail() });
            // Example: session key K, user "ann" and instance code "abc" give the subject "App:
            // [K] From: ann (abc)".
            emailIntent.putExtra(Intent.EXTRA_SUBJECT,
                "App: [" +
                    LocationTracker.getInstance().getSessionKey() +
                    "] From: " + user + " (" + appCode + ")"
            );
            // Wrapping the send intent in a chooser lets the user pick which mail app handles it.
            this.owner.activity.startActivity(
                Intent.createChooser(emailIntent, "Send Email")
            );
        } catch (Exception e) {
            // Show error modal
            String errorMessage = String.format(
                this.owner.activity.getResources().getString(StringResources.err_no_email_client),
                LocationTracker.getInstance().getSupportEmail()
            );
            // err_no_email_client is used as a format pattern whose placeholder receives the
            // support address; icon and title text also come from string resources.
            MessageDialog errorDialog =
                new MessageDialog(this.owner.activity, StyleIds.dialog_error,
                    this.owner.activity.getResources().getString(StringResources.icon_frown),
                    this.owner.activity.getResources().getString(StringResources.err_title_no_email_client),
                    errorMessage);
            // Tints the close CircleButton with the error colour.
            errorDialog.setButtonColor(
                this.owner.activity.getResources().getColor(ColorRes.error_round_button)
            );
            // Replaces the default CloseClickListener2 on the close button.
            errorDialog.setButtonListener(new EmailErrorDismissAction(this, errorDialog));
            errorDialog.show();
        }
    }
}
