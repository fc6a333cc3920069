/*
 * Handles the Facebook user lookup for a login session. For a user with an email, the name, email
 * and picture URL are read and passed to the owner's handleFacebookUser, provided the session has
 * both an access token and an application id. Otherwise the login callback gets a
 * NULL_ACCESS_TOKEN error. A user without an email ends the session and is reported as logged out.
 */
package today.bitplay.sdk.util;

import com.facebook.Request;
import com.facebook.Response;
import com.facebook.Session;
import com.facebook.model.GraphUser;
import com.splunk.mint.Mint;

import org.json.JSONObject;

import today.bitplay.sdk.StringResources;

class UserInfoCallback implements Request.GraphUserCallback {

    final AppConfig owner;
    final Session session;

    UserInfoCallback(AppConfig owner, final Session session) {
        this.owner = owner;
        this.session = session;
    }

    @Override
    public void onCompleted(GraphUser user, Response response) {
        try {
            final JSONObject json = user.getInnerJSONObject();

            if (json.has("email")) {

                // The picture URL sits two levels down, under picture and then data. If either is
                // missing, the JSONException lands in the catch below as UNEXPECTED_ERROR.
                final String pictureUrl = json.getJSONObject("picture").getJSONObject("data").getString("url");
                final String email = json.getString("email");
                final String name = json.getString("name");

                if (
                    session.getAccessToken() != null &&
                    session.getApplicationId() != null
                ) {
                    owner.handleFacebookUser(session, name, email, pictureUrl);
                }
                else {
                    Mint.leaveBreadcrumb("NULL access token or NULL application id on Facebook login");
                    if (owner.facebookLoginCallback != null) {
                        owner.facebookLoginCallback.onError("NULL_ACCESS_TOKEN", owner.context.getResources().getString(StringResources.err_null_facebook_token), null);
                    }
                }

            }
            else {
                // no email in the user data: drop the session and report a logout
                session.closeAndClearTokenInformation();
                Session.setActiveSession(null);
                if (owner.facebookLoginCallback != null) {
                    owner.facebookLoginCallback.onLoggedOut();
                }
            }
        }
        catch (Exception e) {
            if (owner.facebookLoginCallback != null) {
                owner.facebookLoginCallback.onError("UNEXPECTED_ERROR", owner.context.getResources().getString(StringResources.unexpected_error), null);
            }
        }
    }

}
