/*
 * Builds form-encoded HTTP POST commands for a game server and sends them through libGDX
 * networking. Every command method except requestPrivateKey follows the same path. addCommonParams
 * adds device and session fields, and a command name goes in under a key from encrypt.
 * signParameters then adds an MD5 signature seeded with the shared privateKey, the map is handed
 * to the ApiResponse, and sendRequest (directly or through post) records the request in
 * pendingRequests before dispatching it with an ApiResponseListener. requestPrivateKey and
 * loadPrivateKey supply the key, and cancelPendingRequests empties the queue and drops the key.
 */
package today.bitplay.sdk.api;

import android.app.Activity;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.net.HttpParametersUtils;
import com.splunk.mint.Mint;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.json.JSONObject;

import today.bitplay.sdk.Manager;
import today.bitplay.sdk.util.AesDecryptor;
import today.bitplay.sdk.util.LocationTracker;
import today.bitplay.sdk.util.Md5Hasher;
import today.bitplay.sdk.util.SharedPrefs;

/**
 * All state lives in the two static fields pendingRequests and privateKey, so every caller in the
 * process shares one queue and one signing key.
 */
public class ServerApi {

    public final static Float defaultScale = 1f;

    /**
     * Each request made by sendRequest is added here. sendRequest and cancelPendingRequests both
     * lock on this list before touching it, and only cancelPendingRequests empties it.
     */
    static ArrayList<com.badlogic.gdx.Net.HttpRequest> pendingRequests = new ArrayList<Net.HttpRequest>();

    /**
     * Asks the server for the signing key only while none is held. The request is not signed,
     * because signParameters would need the very key being fetched, and it is sent with loginFlag
     * false. If a key is already loaded, no request goes out and the response gets onApiError with
     * code "PRIVATE_KEY_SET".
     */
    public static void requestPrivateKey(ApiResponse response) {

        if(privateKey == null) {
            try {

                HashMap<String, String> params = new HashMap<String, String>();
                addCommonParams(response.getActivity(), params);
                params.put(encrypt(""), encrypt(""));
                params.put("device_info", LocationTracker.getInstance().getDeviceInfo().toString());

                // The response receives a value from the map and the whole map before the request
                // is sent, so both are set before ApiResponseListener can be invoked.
                response.setErrorMessage(params.get(encrypt("")));
                response.setParams(params);

                sendRequest(encrypt(""), params, response, false);

            } catch(Exception ex) {
                // A failure while building the request is reported to Mint and printed. Nothing
                // here notifies the response, so the caller gets no callback for it.
                Mint.logException(ex);
                ex.printStackTrace();
            }
        } else {
            response.onApiError("PRIVATE_KEY_SET", "", null);
        }
    }

    /**
     * Writes common fields, the command and device info into the caller's map, so the map is
     * changed in place and a caller entry with the same key is overwritten. Signing comes after
     * every field is added, because only entries present when signParameters runs are covered by
     * the digest.
     */
    public static void getUser(HashMap<String, String> params, ApiResponse response) {
        try {
            addCommonParams(response.getActivity(), params);
            params.put(encrypt(""), "get_user");
            params.put("device_info", LocationTracker.getInstance().getDeviceInfo().toString());

            signParameters(params);

            response.setErrorMessage(params.get(encrypt("")));
            response.setParams(params);

            post(encrypt(""), params, response);

        } catch(Exception ex) {
            Mint.logException(ex);
            ex.printStackTrace();
        }
    }

    /**
     * Sends log_out and then clears the session locally. addCommonParams runs before the token is
     * cleared, so the outgoing request still carries the current login_token. No try/catch here,
     * so exceptions reach the caller.
     */
    public static void logOut(Activity activity, ApiResponse response) {

        HashMap<String, String> params = new HashMap<String, String>();
        addCommonParams(response.getActivity(), params);
        params.put("device_info", LocationTracker.getInstance().getDeviceInfo().toString());
        params.put(encrypt(""), "log_out");

        signParameters(params);

        response.setErrorMessage(params.get(encrypt("")));
        response.setParams(params);

        post(encrypt(""), params, response);

        // post only queues the request, so the local token and user object are cleared without
        // waiting for the server's reply, whatever that reply turns out to be.
        LocationTracker.getInstance().setLoginToken(null);
        LocationTracker.getInstance().setUserObject(null);

        // Writes null to the stored login_token and user_object entries as well as to the
        // in-memory LocationTracker copies.
        SharedPrefs sharedPrefs = Manager.getInstance().getPreferences();
        sharedPrefs.putString("login_token", null);
        sharedPrefs.putJsonObject("user_object", null);
    }

    /**
     * Goes through sendRequest with loginFlag false, like requestPrivateKey, whereas every command
     * sent through post passes true. How the flag changes handling is decided by
     * ApiResponseListener.
     */
    public static void setMobileLocation(HashMap<String, String> params, ApiResponse response) {
        try {
            addCommonParams(response.getActivity(), params);
            params.put(encrypt(""), "set_mobile_location");
            params.put("device_info", LocationTracker.getInstance().getDeviceInfo().toString());

            signParameters(params);

            response.setErrorMessage(params.get(encrypt("")));
            response.setParams(params);

            sendRequest(encrypt(""), params, response, false);

        } catch(Exception ex) {
            Mint.logException(ex);
            ex.printStackTrace();
        }
    }

    /**
     * Same signed path as getUser, with exceptions logged to Mint rather than thrown.
     */
    public static void setupAccount(HashMap<String, String> params, ApiResponse response) {
        try {
            addCommonParams(response.getActivity(), params);
            params.put(encrypt(""), "setup_account");
            params.put("device_info", LocationTracker.getInstance().getDeviceInfo().toString());

            signParameters(params);

            response.setErrorMessage(params.get(encrypt("")));
            response.setParams(params);

            post(encrypt(""), params, response);

        } catch(Exception ex) {
            Mint.logException(ex);
            ex.printStackTrace();
        }
    }

    /**
     * login_token is added by addCommonParams only when one is already held. So a login from a
     * signed-out state carries only device, session and caller fields plus the signature.
     */
    public static void logIn(HashMap<String, String> params, ApiResponse response) {
        try {
            addCommonParams(response.getActivity(), params);
            params.put(encrypt(""), "log_in");
            params.put("device_info", LocationTracker.getInstance().getDeviceInfo().toString());

            signParameters(params);

            response.setErrorMessage(params.get(encrypt("")));
            response.setParams(params);

            post(encrypt(""), params, response);

        } catch(Exception ex) {
            Mint.logException(ex);
            ex.printStackTrace();
        }
    }

    /**
     * Builds its own map because no caller fields are needed. The body then holds only common
     * fields, the command, device info and the signature.
     */
    public static void getTournaments(ApiResponse response) {
        try {
            HashMap<String, String> params = new HashMap<String, String>();
            addCommonParams(response.getActivity(), params);
            params.put(encrypt(""), "get_tournaments");
            params.put("device_info", LocationTracker.getInstance().getDeviceInfo().toString());

            signParameters(params);

            response.setErrorMessage(params.get(encrypt("")));
            response.setParams(params);

            post(encrypt(""), params, response);

        } catch(Exception ex) {
            Mint.logException(ex);
            ex.printStackTrace();
        }
    }

    /**
     * Unlike the commands above, no device_info is added and there is no try/catch. Exceptions
     * from addCommonParams, encrypt or signing propagate to the caller.
     */
    public static void enterTournament(HashMap<String, String> params, ApiResponse response) {
        addCommonParams(response.getActivity(), params);
        params.put(encrypt(""), "enter_tournament");

        signParameters(params);

        response.setErrorMessage(params.get(encrypt("")));
        response.setParams(params);

        post(encrypt(""), params, response);
    }

    /**
     * Same shape as enterTournament. Game fields must already be in the caller's map, since the
     * signature covers only what is present at signing time.
     */
    public static void startTournamentGame(HashMap<String, String> params, ApiResponse response) {
        addCommonParams(response.getActivity(), params);
        params.put(encrypt(""), "start_tournament_game");

        signParameters(params);

        response.setErrorMessage(params.get(encrypt("")));
        response.setParams(params);

        post(encrypt(""), params, response);
    }

    /**
     * Caller-supplied result fields are hashed together with the common fields. There is no
     * device_info and no exception handling.
     */
    public static void endTournamentGame(HashMap<String, String> params, ApiResponse response) {
        addCommonParams(response.getActivity(), params);
        params.put(encrypt(""), "end_tournament_game");

        signParameters(params);

        response.setErrorMessage(params.get(encrypt("")));
        response.setParams(params);

        post(encrypt(""), params, response);
    }

    /**
     * Standard signed post with device_info. With no try/catch, failures surface to the caller.
     */
    public static void cancelQueuedNotification(HashMap<String, String> params, ApiResponse response) {
        addCommonParams(response.getActivity(), params);
        params.put(encrypt(""), "cancel_queued_notification");
        params.put("device_info", LocationTracker.getInstance().getDeviceInfo().toString());

        signParameters(params);

        response.setErrorMessage(params.get(encrypt("")));
        response.setParams(params);

        post(encrypt(""), params, response);
    }

    /**
     * Same signed path. Any filter fields the caller puts in the map are sent and signed as they
     * are.
     */
    public static void getOpponents(HashMap<String, String> params, ApiResponse response) {
        addCommonParams(response.getActivity(), params);
        params.put(encrypt(""), "get_opponents");
        params.put("device_info", LocationTracker.getInstance().getDeviceInfo().toString());

        signParameters(params);

        response.setErrorMessage(params.get(encrypt("")));
        response.setParams(params);

        post(encrypt(""), params, response);
    }

    public static void setUsername(HashMap<String, String> params, ApiResponse response) {
        addCommonParams(response.getActivity(), params);
        params.put(encrypt(""), "set_username");
        params.put("device_info", LocationTracker.getInstance().getDeviceInfo().toString());

        signParameters(params);

        response.setErrorMessage(params.get(encrypt("")));
        response.setParams(params);

        post(encrypt(""), params, response);
    }

    /**
     * Same path as logIn but without try/catch, so an exception from LocationTracker or signing
     * reaches the caller instead of Mint.
     */
    public static void facebookLogIn(HashMap<String, String> params, ApiResponse response) {
        addCommonParams(response.getActivity(), params);
        params.put(encrypt(""), "facebook_log_in");
        params.put("device_info", LocationTracker.getInstance().getDeviceInfo().toString());

        signParameters(params);

        response.setErrorMessage(params.get(encrypt("")));
        response.setParams(params);

        post(encrypt(""), params, response);
    }

    /**
     * Takes no caller fields, so a fresh map is built and only the common fields, command, device
     * info and signature are sent.
     */
    public static void getReferralProgram(ApiResponse response) {
        HashMap<String, String> params = new HashMap<String, String>();
        addCommonParams(response.getActivity(), params);
        params.put(encrypt(""), "get_referral_program");
        params.put("device_info", LocationTracker.getInstance().getDeviceInfo().toString());

        signParameters(params);

        response.setErrorMessage(params.get(encrypt("")));
        response.setParams(params);

        post(encrypt(""), params, response);
    }

    public static void declineInvite(HashMap<String, String> params, ApiResponse response) {
        addCommonParams(response.getActivity(), params);
        params.put(encrypt(""), "decline_invite");
        params.put("device_info", LocationTracker.getInstance().getDeviceInfo().toString());

        signParameters(params);

        response.setErrorMessage(params.get(encrypt("")));
        response.setParams(params);

        post(encrypt(""), params, response);
    }

    public static void blockUser(HashMap<String, String> params, ApiResponse response) {
        addCommonParams(response.getActivity(), params);
        params.put(encrypt(""), "block_user");
        params.put("device_info", LocationTracker.getInstance().getDeviceInfo().toString());

        signParameters(params);

        response.setErrorMessage(params.get(encrypt("")));
        response.setParams(params);

        post(encrypt(""), params, response);
    }

    public static void unblockUser(HashMap<String, String> params, ApiResponse response) {
        addCommonParams(response.getActivity(), params);
        params.put(encrypt(""), "unblock_user");
        params.put("device_info", LocationTracker.getInstance().getDeviceInfo().toString());

        signParameters(params);

        response.setErrorMessage(params.get(encrypt("")));
        response.setParams(params);

        post(encrypt(""), params, response);
    }

    /**
     * Builds its own map like getReferralProgram. The command sent is "assign_deposit_address".
     */
    public static void assignDepositAddress(ApiResponse response) {
        HashMap<String, String> params = new HashMap<String, String>();
        addCommonParams(response.getActivity(), params);
        params.put(encrypt(""), "assign_deposit_address");
        params.put("device_info", LocationTracker.getInstance().getDeviceInfo().toString());

        signParameters(params);

        response.setErrorMessage(params.get(encrypt("")));
        response.setParams(params);

        post(encrypt(""), params, response);
    }

    /**
     * The command string sent is "available_funds", not the method name.
     */
    public static void getAvailableFunds(ApiResponse response) {
        HashMap<String, String> params = new HashMap<String, String>();
        addCommonParams(response.getActivity(), params);
        params.put(encrypt(""), "available_funds");
        params.put("device_info", LocationTracker.getInstance().getDeviceInfo().toString());

        signParameters(params);

        response.setErrorMessage(params.get(encrypt("")));
        response.setParams(params);

        post(encrypt(""), params, response);
    }

    public static void verifyUserAccount(HashMap<String, String> params, ApiResponse response) {
        addCommonParams(response.getActivity(), params);
        params.put(encrypt(""), "verify_user_account");
        params.put("device_info", LocationTracker.getInstance().getDeviceInfo().toString());

        signParameters(params);

        response.setErrorMessage(params.get(encrypt("")));
        response.setParams(params);

        post(encrypt(""), params, response);
    }

    /**
     * Every field the caller supplies is form-encoded and covered by the signature, so values must
     * be final before this call.
     */
    public static void withdrawBitcoin(HashMap<String, String> params, ApiResponse response) {
        addCommonParams(response.getActivity(), params);
        params.put(encrypt(""), "withdraw_bitcoin");
        params.put("device_info", LocationTracker.getInstance().getDeviceInfo().toString());

        signParameters(params);

        response.setErrorMessage(params.get(encrypt("")));
        response.setParams(params);

        post(encrypt(""), params, response);
    }

    /**
     * Same signed path with device_info. If LocationTracker has no instance, only the command,
     * device info and signature are sent.
     */
    public static void resetPassword(HashMap<String, String> params, ApiResponse response) {
        addCommonParams(response.getActivity(), params);
        params.put(encrypt(""), "reset_password");
        params.put("device_info", LocationTracker.getInstance().getDeviceInfo().toString());

        signParameters(params);

        response.setErrorMessage(params.get(encrypt("")));
        response.setParams(params);

        post(encrypt(""), params, response);
    }

    public static void rateApp(HashMap<String, String> params, ApiResponse response) {
        addCommonParams(response.getActivity(), params);
        params.put(encrypt(""), "rate_app");
        params.put("device_info", LocationTracker.getInstance().getDeviceInfo().toString());

        signParameters(params);

        response.setErrorMessage(params.get(encrypt("")));

        response.setParams(params);

        post(encrypt(""), params, response);
    }

    public static void getBitplayPromotions(ApiResponse response) {
        HashMap<String, String> params = new HashMap<String, String>();
        addCommonParams(response.getActivity(), params);
        params.put(encrypt(""), "get_bitplay_promotions");
        params.put("device_info", LocationTracker.getInstance().getDeviceInfo().toString());

        signParameters(params);

        response.setErrorMessage(params.get(encrypt("")));
        response.setParams(params);

        post(encrypt(""), params, response);
    }

    /**
     * No device_info is added here, and neither it nor updatePassword catches exceptions.
     */
    public static void updateEmail(HashMap<String, String> params, ApiResponse response) {
        addCommonParams(response.getActivity(), params);
        params.put(encrypt(""), "update_email");

        signParameters(params);

        response.setErrorMessage(params.get(encrypt("")));
        response.setParams(params);

        post(encrypt(""), params, response);
    }

    public static void updatePassword(HashMap<String, String> params, ApiResponse response) {
        addCommonParams(response.getActivity(), params);
        params.put(encrypt(""), "update_password");

        signParameters(params);

        response.setErrorMessage(params.get(encrypt("")));
        response.setParams(params);

        post(encrypt(""), params, response);
    }

    public static void resetProfilePic(HashMap<String, String> params, ApiResponse response) {
        addCommonParams(response.getActivity(), params);
        params.put(encrypt(""), "reset_profile_pic");
        params.put("device_info", LocationTracker.getInstance().getDeviceInfo().toString());

        signParameters(params);

        response.setErrorMessage(params.get(encrypt("")));
        response.setParams(params);

        post(encrypt(""), params, response);
    }

    /**
     * Same signed path with device_info. Caller fields go into the signature unchanged.
     */
    public static void enablePushNotifications(HashMap<String, String> params, ApiResponse response) {
        addCommonParams(response.getActivity(), params);
        params.put(encrypt(""), "enable_push_notifications");
        params.put("device_info", LocationTracker.getInstance().getDeviceInfo().toString());

        signParameters(params);

        response.setErrorMessage(params.get(encrypt("")));
        response.setParams(params);

        post(encrypt(""), params, response);
    }

    /**
     * Version information reaches the server only through app_version_name, which addCommonParams
     * adds when a LocationTracker instance exists.
     */
    public static void checkForUpdates(ApiResponse response) {
        HashMap<String, String> params = new HashMap<String, String>();
        addCommonParams(response.getActivity(), params);
        params.put(encrypt(""), "check_for_updates");
        params.put("device_info", LocationTracker.getInstance().getDeviceInfo().toString());

        signParameters(params);

        response.setErrorMessage(params.get(encrypt("")));
        response.setParams(params);

        post(encrypt(""), params, response);
    }

    /**
     * The command string sent is "progress_report".
     */
    public static void reportProgress(HashMap<String, String> params, ApiResponse response) {
        addCommonParams(response.getActivity(), params);
        params.put(encrypt(""), "progress_report");
        params.put("device_info", LocationTracker.getInstance().getDeviceInfo().toString());

        signParameters(params);

        response.setErrorMessage(params.get(encrypt("")));
        response.setParams(params);

        post(encrypt(""), params, response);
    }

    /**
     * Purchase fields come from the caller's map and are signed along with the common fields.
     */
    public static void purchaseTickets(HashMap<String, String> params, ApiResponse response) {
        addCommonParams(response.getActivity(), params);
        params.put(encrypt(""), "purchase_tickets");
        params.put("device_info", LocationTracker.getInstance().getDeviceInfo().toString());

        signParameters(params);

        response.setErrorMessage(params.get(encrypt("")));
        response.setParams(params);

        post(encrypt(""), params, response);
    }

    /**
     * Builds its own map; the command string sent is "get_ticket_payment_address".
     */
    public static void getTicketPaymentAddress(ApiResponse response) {
        HashMap<String, String> params = new HashMap<String, String>();
        addCommonParams(response.getActivity(), params);
        params.put(encrypt(""), "get_ticket_payment_address");
        params.put("device_info", LocationTracker.getInstance().getDeviceInfo().toString());

        signParameters(params);

        response.setErrorMessage(params.get(encrypt("")));
        response.setParams(params);

        post(encrypt(""), params, response);
    }

    public static void getTicketRefundInfo(ApiResponse response) {
        HashMap<String, String> params = new HashMap<String, String>();
        addCommonParams(response.getActivity(), params);
        params.put(encrypt(""), "get_ticket_refund_info");
        params.put("device_info", LocationTracker.getInstance().getDeviceInfo().toString());

        signParameters(params);

        response.setErrorMessage(params.get(encrypt("")));
        response.setParams(params);

        post(encrypt(""), params, response);
    }

    /**
     * Same signed path with device_info. Exceptions propagate because there is no try/catch.
     */
    public static void refundTickets(HashMap<String, String> params, ApiResponse response) {
        addCommonParams(response.getActivity(), params);
        params.put(encrypt(""), "refund_tickets");
        params.put("device_info", LocationTracker.getInstance().getDeviceInfo().toString());

        signParameters(params);

        response.setErrorMessage(params.get(encrypt("")));
        response.setParams(params);

        post(encrypt(""), params, response);
    }

    /**
     * The command string sent is "apps_installed". The caller decides which fields describe the
     * installed apps.
     */
    public static void reportAppsInstalled(HashMap<String, String> params, ApiResponse response) {
        addCommonParams(response.getActivity(), params);
        params.put(encrypt(""), "apps_installed");
        params.put("device_info", LocationTracker.getInstance().getDeviceInfo().toString());

        signParameters(params);

        response.setErrorMessage(params.get(encrypt("")));
        response.setParams(params);

        post(encrypt(""), params, response);
    }

    /**
     * The command string sent is "ticket_award".
     */
    public static void sendTicketAward(HashMap<String, String> params, ApiResponse response) {
        addCommonParams(response.getActivity(), params);
        params.put(encrypt(""), "ticket_award");
        params.put("device_info", LocationTracker.getInstance().getDeviceInfo().toString());

        signParameters(params);

        response.setErrorMessage(params.get(encrypt("")));
        response.setParams(params);

        post(encrypt(""), params, response);
    }

    /**
     * Empties the request list and forgets the private key under the list's lock, so it cannot
     * interleave with the add in sendRequest.
     */
    public static void cancelPendingRequests() {
        synchronized (pendingRequests) {
            int numPending = pendingRequests.size();
            for(int i = 0; i < numPending; i++) {
                Net.HttpRequest request = pendingRequests.get(i);
            }

            pendingRequests.clear();
            // With the key gone, the next requestPrivateKey actually sends a request instead of
            // answering PRIVATE_KEY_SET. Signed commands made before a new key loads use the text
            // "null" as their prefix.
            privateKey = null;
        }
    }

    /**
     * Null until loadPrivateKey succeeds and again after cancelPendingRequests. signParameters
     * reads it as the signature prefix, and requestPrivateKey uses it to decide whether to fetch.
     */
    private static String privateKey = null;

    /**
     * Reads a string from the server's JSON under a key from encrypt and AES-decrypts it with
     * LocationTracker's auth token. If the field is missing or decryption throws, Mint logs the
     * error and the previous key stays in place.
     */
    public static void loadPrivateKey(JSONObject jo) {
        try {
            ServerApi.privateKey = AesDecryptor.decrypt(jo.getString(encrypt("")), LocationTracker.getInstance().getAuthToken());
        } catch(Exception ex) {
            Mint.logException(ex);
            ex.printStackTrace();
        }
    }

    /**
     * Adds one entry, hashes the private key followed by each key and value in ascending key
     * order, and stores the MD5 result back in the map. For example, with key K and entries {b=2,
     * a=1}, the hashed text is "Ka1b2". Anything put into the map after this call is sent but not
     * signed.
     */
    public static void signParameters(HashMap<String, String> params) {

        params.put(encrypt(""), encrypt(""));

        // sort params
        Map<String, String> sortedParameters = new TreeMap<String, String>();
        // A TreeMap orders String keys by natural order, for example "app_instance_code" before
        // "device_id" before "json". This makes the hashed text the same for the same entries
        // whatever order HashMap iterates in.
        sortedParameters.putAll(params);

        // signature input starts with the private key, followed by each sorted key and value
        StringBuilder sb = new StringBuilder(String.valueOf(privateKey));

        Set<Map.Entry<String, String>> paramsSet = sortedParameters.entrySet();
        for (Map.Entry<String, String> sortedParamsEntry : paramsSet) {
            String key = sortedParamsEntry.getKey();
            String value = sortedParamsEntry.getValue();
            if(key != encrypt("")) {
                sb.append(key);
                sb.append(value);
            }
        }

        String auth = Md5Hasher.md5(sb.toString());

        // The digest goes into the same map that is later form-encoded, so the signature travels
        // with the fields it covers.
        params.put(encrypt(""), auth);
    }

    /**
     * Returns AesDecryptor.decryptWithStoredKey applied to its argument. If that throws, the stack
     * trace is printed and null is returned to the caller.
     */
    private static String encrypt(String raw) {

        String encrypted = null;
        try {
            encrypted = AesDecryptor.decryptWithStoredKey(raw);
        } catch(Exception ex) {
            ex.printStackTrace();
        }
        return encrypted;
    }

    /**
     * The address that ImageUploader posts the profile picture to, kept hidden as the commands'
     * own addresses are.
     */
    public static String getServerUrl() {
        // Yields null if the underlying decryption throws, like every other encrypt call.
        return encrypt("");
    }

    /**
     * Shorthand for sendRequest with loginFlag true. All commands except requestPrivateKey and
     * setMobileLocation are sent this way.
     */
    private static void post(String command, HashMap<String, String> params, ApiResponse response) {
        sendRequest(command, params, response, true);
    }

    /**
     * Synchronized on the class, so one request at a time is built and dispatched. The inner lock
     * on pendingRequests is still needed because cancelPendingRequests locks only the list.
     * Nothing here removes the request from the list after dispatch.
     */
    private synchronized static void sendRequest(String command, HashMap<String, String> params, ApiResponse response, Boolean loginFlag) {

        Net.HttpRequest request = new Net.HttpRequest("POST");

        synchronized (pendingRequests) {
            pendingRequests.add(request);
        }

        // Timeout in milliseconds: 20000 gives 20 seconds.
        request.setTimeOut(20000);
        // The command argument is the full target URL; the command name itself travels in the
        // body.
        request.setUrl(command);

        // convertHttpParameters turns the map into a URL-encoded body such as "a=1&b=2". With null
        // params, the POST goes out with no body.
        if(params != null)
            request.setContent(HttpParametersUtils.convertHttpParameters(params));

        // sendHttpRequest is asynchronous and returns before the reply. The listener receives the
        // request itself along with the response and flag.
        Gdx.net.sendHttpRequest(request, new ApiResponseListener(request, response, loginFlag));
    }

    /**
     * Adds nothing at all when LocationTracker.getInstance() returns null, and callers still go on
     * to sign and send the map. Otherwise json=raw, device_id, app_instance_code from the session
     * key and app_version_name are added, overwriting entries with the same keys.
     */
    public static void addCommonParams(Activity activity, HashMap<String, String> params) {
        LocationTracker lt = LocationTracker.getInstance();
        if(lt != null) {
            params.put("json", "raw");
            params.put("device_id", lt.getDeviceId());
            params.put("app_instance_code", lt.getSessionKey());
            params.put("app_version_name", lt.getAppVersion());
            String loginToken = lt.getLoginToken();
            // Requests made while no login token is held carry no login_token entry at all.
            if (loginToken != null) {
                params.put("login_token", loginToken);
            }

            // Both the package name and the locale are added only when an Activity is available;
            // with a null activity, neither is sent.
            if(activity != null) {
                params.put("android_package", activity.getPackageName());

                String language = lt.getLanguage();
                // On the first call without a stored language, the device default is used, for
                // example "en" under an English locale. It is saved to LocationTracker so later
                // calls reuse it.
                if(language == null) {
                    language = Locale.getDefault().getLanguage();
                    lt.setLanguage(language);
                }
                if (language != null) {
                    params.put("locale", language);
                }
            }
        }
    }
}
