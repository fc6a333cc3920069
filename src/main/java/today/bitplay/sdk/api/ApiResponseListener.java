package today.bitplay.sdk.api;

import com.badlogic.gdx.Net.HttpRequest;
import com.badlogic.gdx.Net.HttpResponse;
import com.badlogic.gdx.Net.HttpResponseListener;

import org.json.JSONException;
import org.json.JSONObject;

import today.bitplay.sdk.Manager;
import today.bitplay.sdk.util.LocationTracker;
import today.bitplay.sdk.util.SharedPrefs;

// Handles the HTTP response from the API and notifies the provided ApiResponse handler.
final class ApiResponseListener implements HttpResponseListener {

    final HttpRequest request;
    final ApiResponse apiResponse;
    /**
     * When true, a successful reply also replaces the stored user object and login token. It is
     * unboxed, so it must not be null.
     */
    final Boolean loginFlag;

    ApiResponseListener(HttpRequest request, ApiResponse apiResponse, Boolean loginFlag) {
        this.request = request;
        this.apiResponse = apiResponse;
        this.loginFlag = loginFlag;
    }

    @Override
    public void handleHttpResponse(HttpResponse httpResponse) {
        // Remove the pending request from the server API request queue.
        synchronized (ServerApi.pendingRequests) {
            ServerApi.pendingRequests.remove(request);
        }

        // Get the raw response string from the server.
        String responseString = httpResponse.getResultAsString();

        // Try to construct a JSON object from the response.  This throws an exception if the response
        // is not valid JSON.
        try {
            JSONObject jsonObject = new JSONObject(responseString);

            // Handle an error that may be contained in the response from the server.
            if (jsonObject.has("error")) {
                // Throws if "error" is not an object, which sends the reply to onJsonError the
                // same way invalid JSON does.
                final JSONObject errorObject = jsonObject.getJSONObject("error");

                String metadata = null;

                if (errorObject.has("metadata")) {
                    metadata = errorObject.getString("metadata");
                }

                // Handlers run on the UI thread. With no activity, no handler is notified at all.
                if (apiResponse.getActivity() != null) {
                    apiResponse.getActivity().runOnUiThread(new ApiErrorNotifier(this, errorObject, metadata));
                }
            }
            // No error, so notify the handler of the success.
            else {
                // If requested, store the returned user object and login token, or clear both when the
                // response holds no user.
                if (loginFlag) {
                    JSONObject user = null;

                    // A missing or non-object "user" counts as logged out, and the stored token
                    // and user are cleared below.
                    try {
                        user = jsonObject.getJSONObject("user");
                    } catch (JSONException ex) {
                    }

                    SharedPrefs sharedPrefs = Manager.getInstance().getPreferences();

                    if (user != null) {
                        LocationTracker.getInstance().setUserObject(user);

                        sharedPrefs.putJsonObject("user_object", user);

                        String loginToken = null;

                        // A user without "login_token" keeps whatever token was stored before.
                        try {
                            loginToken = user.getString("login_token");
                        } catch (JSONException ex) {
                        }

                        if (loginToken != null) {

                            sharedPrefs.putString("login_token", loginToken);

                            LocationTracker.getInstance().setLoginToken(loginToken);
                        }
                    } else {

                        LocationTracker.getInstance().setLoginToken(null);
                        LocationTracker.getInstance().setUserObject(null);

                        sharedPrefs.putString("login_token", null);
                        sharedPrefs.putJsonObject("user_object", null);
                    }
                }

                if (apiResponse.getActivity() != null) {
                    apiResponse.getActivity().runOnUiThread(new ApiSuccessNotifier(this, jsonObject));
                }
            }
        } catch (JSONException jsonEx) {
            // This runs on the network thread, unlike the other outcomes. onJsonError posts to the
            // UI thread itself, so it needs the activity too.
            if (apiResponse.getActivity() != null) {
                apiResponse.onJsonError(responseString);
            }
        }
    }

    /**
     * Uses the same queue cleanup as a response, so every outcome frees the request from the
     * queue.
     */
    @Override
    public void failed(final Throwable t) {
        // Remove a request that failed from the server API pending request queue.
        synchronized (ServerApi.pendingRequests) {
            ServerApi.pendingRequests.remove(request);
        }

        if (apiResponse.getActivity() != null) {
            apiResponse.getActivity().runOnUiThread(new ApiFailureNotifier(this, t));
        }
    }

    /**
     * A cancelled request is removed from the queue like any other outcome.
     */
    @Override
    public void cancelled() {
        // Remove a canceled request from the server API pending request queue.
        synchronized (ServerApi.pendingRequests) {
            ServerApi.pendingRequests.remove(request);
        }

        if (apiResponse.getActivity() != null) {
            apiResponse.getActivity().runOnUiThread(new ApiCancelNotifier(this));
        }
    }
}
