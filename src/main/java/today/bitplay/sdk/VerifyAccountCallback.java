package today.bitplay.sdk;

import android.app.Activity;

import com.digits.sdk.android.AuthCallback;
import com.digits.sdk.android.DigitsException;
import com.digits.sdk.android.DigitsSession;
import com.splunk.mint.Mint;

import java.util.HashMap;

import today.bitplay.sdk.api.ServerApi;

/**
 * Outcome of the phone verification (Digits). A verified number is sent to the SDK server
 * (verify_user_account), whose reply VerifyAccountCallback2 hands to the open verify dialog; a
 * failed verification is shown by that dialog at once.
 */
class VerifyAccountCallback implements AuthCallback {

    final BitPlayApplication application;

    VerifyAccountCallback(BitPlayApplication application) {
        this.application = application;
    }

    @Override
    public void success(DigitsSession session, String phoneNumber) {
        Activity activity = application.mVerifyAccountActivity;
        if (activity == null) {
            return;
        }
        try {
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("phone_number", phoneNumber);
            params.put("twitter_id", String.valueOf(session.getId()));
            ServerApi.verifyUserAccount(params, new VerifyAccountCallback2(this, activity));
        } catch (Exception e) {
            Mint.logException(e);
            e.printStackTrace();
            if (application.mVerifyAccountDialog != null) {
                application.mVerifyAccountDialog.showVerificationError("UNEXPECTED_ERROR", null);
            }
        }
    }

    @Override
    public void failure(DigitsException exception) {
        if (application.mVerifyAccountDialog != null) {
            application.mVerifyAccountDialog.showVerificationError("VERIFICATION_FAILED", exception.getMessage());
        }
    }
}
