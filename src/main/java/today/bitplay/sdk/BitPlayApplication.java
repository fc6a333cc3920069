package today.bitplay.sdk;

import android.app.Activity;
import android.app.Application;

import com.digits.sdk.android.AuthCallback;

import today.bitplay.sdk.dialog.VerifyAccountDialog;

/**
 * The application class (the manifest's android:name). It holds the verify-account dialog that is
 * open, with its activity, so that the phone verification's outcome can reach it.
 */
public class BitPlayApplication extends Application {

    VerifyAccountDialog mVerifyAccountDialog = null;
    Activity mVerifyAccountActivity = null;
    private final VerifyAccountCallback mAuthCallback = new VerifyAccountCallback(this);

    /**
     * Null for both clears the registration.
     */
    public void setVerifyAccountDialog(Activity activity, VerifyAccountDialog dialog) {
        mVerifyAccountActivity = activity;
        mVerifyAccountDialog = dialog;
    }

    public AuthCallback getmAuthCallback() {
        return mAuthCallback;
    }
}
