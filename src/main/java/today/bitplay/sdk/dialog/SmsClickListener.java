/*
 * Opens a messaging app with a prefilled body from LocationTracker.getSmsBody, using ACTION_SENDTO
 * with a bare "sms:" URI. If that throws, it shows a missing-SMS-client message instead. If
 * showing that message also fails, the exception is logged to Mint.
 */
package today.bitplay.sdk.dialog;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.splunk.mint.Mint;

import java.util.Objects;

import today.bitplay.sdk.ColorRes;
import today.bitplay.sdk.StringResources;
import today.bitplay.sdk.StyleIds;
import today.bitplay.sdk.util.LocationTracker;

class SmsClickListener implements View.OnClickListener {
    final OpponentDialog dialog;

    SmsClickListener(OpponentDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        try {
            final String sms_body = LocationTracker.getInstance().getSmsBody();

            // With no number after "sms:", the recipient is left for the user to fill in.
            Uri uri = Uri.parse("sms:");
            Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
            // "sms_body" is the extra key messaging apps read for the prefilled text.
            intent.putExtra("sms_body", sms_body);

            // startActivity throws ActivityNotFoundException when no app handles this intent,
            // which the catch below turns into the message.
            dialog.activity.startActivity(intent);
        } catch (Exception e) {
            try {
                // if we don't have an sms client, show helpful message.
                MessageDialog dlgInfo = new MessageDialog(dialog.activity, StyleIds.dialog_error,
                        dialog.activity.getResources().getString(StringResources.icon_frown),
                        dialog.activity.getResources().getString(StringResources.err_title_no_sms_client),
                        dialog.activity.getResources().getString(StringResources.err_no_sms_client));
                dlgInfo.setButtonColor(dialog.activity.getResources().getColor(ColorRes.error_round_button));
                // SmsErrorDialogCallback's confirm runs no extra step.
                dlgInfo.setButtonListener(new SmsErrorDialogCallback(this, Objects.requireNonNull(dlgInfo)));
                dlgInfo.show();
            } catch (Exception ef) {
                // A failure to show the message is only logged, so the click ends without
                // feedback.
                Mint.logException(ef);
            }
        }
    }
}
