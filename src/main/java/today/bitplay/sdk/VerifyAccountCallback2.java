/*
 * Receives the API reply to an account-verification request and reports it to the verify-account
 * dialog reached through the owner's application; when that dialog is null, nothing is reported. A
 * successful reply must carry phone_number and twitter_id, and the dialog then gets the
 * welcome_award text, or null if it is absent. API errors pass their code and message to the
 * dialog, and JSON failures are only printed.
 */
package today.bitplay.sdk;

import android.app.Activity;

import org.json.JSONException;
import org.json.JSONObject;

import today.bitplay.sdk.api.ApiResponse;

class VerifyAccountCallback2 extends ApiResponse
{
    /**
     * The dialog is looked up through this field on each callback, so results go to whichever
     * dialog is set when the reply arrives.
     */
    final VerifyAccountCallback owner;


    VerifyAccountCallback2(final VerifyAccountCallback owner, final Activity activity)
    {
        super(activity);
        this.owner = owner;
    }


    @Override
    public void onSuccess(final JSONObject response)
    {
        try {
            // Both fields are required; a missing one throws and skips the dialog update
            response.getString("phone_number");
            response.getString("twitter_id");

            if(owner.application.mVerifyAccountDialog != null) {
                // welcome_award is optional; when it is absent, setPhoneNumber receives null.
                String welcomeAward = response.has("welcome_award")
                        ? response.getString("welcome_award") : null;

                owner.application.mVerifyAccountDialog.setPhoneNumber(welcomeAward);
            }
        }
        catch(JSONException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onApiError(final String code, final String message, final Object data)
    {
        if(owner.application.mVerifyAccountDialog != null) {
            owner.application.mVerifyAccountDialog.showVerificationError(code, message);
        }
    }
}
