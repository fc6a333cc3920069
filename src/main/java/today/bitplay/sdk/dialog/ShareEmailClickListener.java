/*
 * Shares an invite message through the system app chooser, with the subject and body taken from
 * LocationTracker. If building or starting the chooser throws, it shows a missing-email-client
 * message instead. If showing that message also fails, the exception goes to Mint and the click
 * ends there.
 */
package today.bitplay.sdk.dialog;

import android.content.Intent;
import android.view.View;

import com.splunk.mint.Mint;

import java.util.Objects;

import today.bitplay.sdk.ColorRes;
import today.bitplay.sdk.StringResources;
import today.bitplay.sdk.StyleIds;
import today.bitplay.sdk.util.LocationTracker;

/**
 * Opens a chooser for sending a message. Its subject comes from getEmailSubject and its body from
 * getEmailBody.
 */
class ShareEmailClickListener implements View.OnClickListener {
    /**
     * Supplies the activity that starts the chooser and hosts the error message.
     */
    final OpponentDialog dialog;

    ShareEmailClickListener(OpponentDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        try {
            final String email_subject = LocationTracker.getInstance().getEmailSubject();
            final String email_body = LocationTracker.getInstance().getEmailBody();

            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/html");
            intent.putExtra(Intent.EXTRA_SUBJECT, email_subject);
            intent.putExtra(Intent.EXTRA_TEXT, email_body);
            // The second setType replaces the first, so the intent goes out as text/plain.
            intent.setType("text/plain");

            // createChooser lets the user pick any app that handles ACTION_SEND, under the title
            // "Send Email".
            dialog.activity.startActivity(Intent.createChooser(intent, "Send Email"));
        } catch (Exception e) {
            // Any exception from reading the texts or starting the chooser lands in this branch.
            try {
                // if we don't have an email client, show helpful message.
                MessageDialog dlgInfo = new MessageDialog(dialog.activity, StyleIds.dialog_error,
                        dialog.activity.getResources().getString(StringResources.icon_frown),
                        dialog.activity.getResources().getString(StringResources.err_title_no_email_client),
                        dialog.activity.getResources().getString(StringResources.err_no_email_client_share));
                dlgInfo.setButtonColor(dialog.activity.getResources().getColor(ColorRes.error_round_button));
                // EmailErrorDialogCallback's confirm runs no extra step.
                dlgInfo.setButtonListener(new EmailErrorDialogCallback(this, Objects.requireNonNull(dlgInfo)));
                dlgInfo.show();
            } catch (Exception ef) {
                // A failure to show the message is only logged to Mint, so the click ends without
                // feedback.
                Mint.logException(ef);
            }
        }
    }
}
