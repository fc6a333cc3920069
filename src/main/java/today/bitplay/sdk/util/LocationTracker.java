/*
 * Keeps one shared tracker that holds the signed-in user's profile, device details and app
 * settings together with the device's latest location, and picks a dialog to show the user about
 * that location. create builds the single instance, reads the stored login token and user object,
 * and chooses coarse and fine providers through resetLocation. startLocationUpdates registers the
 * listener and pushes cached fixes into onLocation, which keeps one lastLocation and starts a
 * LocationGeocodeTask each time it replaces it. getLocationDialog checks location services, the
 * mock setting, the address and its age, and returns a dialog or null. Stopping or failing hands
 * control to RefreshLoop, which restarts tracking after refreshPeriod seconds.
 */
package today.bitplay.sdk.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.splunk.mint.Mint;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import today.bitplay.sdk.ColorRes;
import today.bitplay.sdk.Manager;
import today.bitplay.sdk.StringResources;
import today.bitplay.sdk.StyleIds;
import today.bitplay.sdk.dialog.ActionBase;
import today.bitplay.sdk.dialog.ConfirmDialog;
import today.bitplay.sdk.dialog.MessageDialog;

public class LocationTracker {

    private static String logTag = "Globals";
    private static String lastLocationKey = "LastLocation";

    private static Boolean fineEnabled = true;
    /**
     * Seconds RefreshLoop waits before RefreshTask restarts tracking: 120 gives a 120,000 ms
     * delay.
     */
    static Long refreshPeriod = 120l;
    /**
     * An address whose timestamp is more than this many seconds old counts as expired in
     * getLocationDialog.
     */
    private static Long locationExpirySeconds = 3600l;
    /**
     * Seconds after markUpdated before getLocationDialog asks the user to confirm their state and
     * country again.
     */
    private static Long updateIntervalSeconds = 3600l;
    private static Integer staleIntervalMillis = (1000 * 60 * 15);

    /**
     * Set by create and cleared by release; getInstance returns null before create or after
     * release.
     */
    static LocationTracker instance = null;
    static HashMap<String, HashMap<String, String>> cache = new HashMap<String, HashMap<String, String>>();

    /**
     * Random number appended to profile picture URLs; setProfilePic replaces it, so the URL
     * returned afterwards differs from the one before.
     */
    private String cacheToken = null;

    Activity activity = null;
    private LocationManager locationManager = null;
    private LocationListener locationListener = null;

    private Long sessionId = null;
    private String deviceId = null;
    private JSONObject deviceInfo = null;
    private String loginToken = null;
    private JSONObject userObject = null;
    private Boolean stopped = false;
    HashMap<String, String> address = null;

    private HashMap<String, String> providers = null;
    private String appVersion = null;
    private String sessionKey = null;
    private Typeface typeface = null;

    private String supportEmail = null;
    private String smsBody = null;
    private String emailSubject = null;
    private String emailBody = null;
    private JSONArray relatedApps = null;
    private JSONArray knownPackages = null;
    private String displayName = null;
    private Double accuracy = null;
    private String termsUrl = null;
    private JSONObject settings = null;
    private Boolean pendingRequest = false;
    private Boolean enabled = true;

    Handler refreshHandler = null;
    Location lastLocation = null;
    private Boolean mockLocation = null;
    String locationSource = null;
    private Boolean debugMode = false;

    private String fallbackAddress = null;

    /**
     * Guards lastLocation, address and requesting across onLocation, formatAddress,
     * startLocationUpdates and getLocationDialog.
     */
    Object lock = new Object();
    /**
     * True while the listener is registered; resetLocation and stopLocationUpdates use it to
     * decide whether removeUpdates must be called.
     */
    private Boolean requesting = false;

    private HashMap<String, String> extras = null;
    private JSONArray events = null;
    private JSONObject currentTournament = null;
    private JSONObject tournamentPlayer = null;
    private Double speed = new Double(0);
    private JSONArray tournamentList = new JSONArray();

    private String myAccountLink = null;
    private Long lastUpdateTime = null;
    private Boolean active = false;
    private JSONObject pendingPayload = null;
    private Intent pendingIntent = null;

    private String language = null;

    private LocationTracker() {

    }

    public static LocationTracker getInstance() {
        return instance;
    }

    /**
     * Each call replaces the shared instance, so earlier references keep their own state.
     * locationManager must be set before resetLocation runs, because resetLocation queries it for
     * providers. The listener is created afterwards, which works only because requesting is still
     * false, so resetLocation does not try to unregister it. The session id is a random whole
     * number from 0 to 9,999,999.
     */
    public static LocationTracker create(Activity app) {
        instance = new LocationTracker();
        instance.regenerateToken();
        instance.activity = app;

        try {
            PackageInfo pInfo = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
            instance.appVersion = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        instance.locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);

        instance.resetLocation();

        instance.sessionId = new Long((long) (Math.random() * 10000000L));
        instance.deviceId = android.provider.Settings.Secure.getString(app.getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID);

        // get device info
        Map<String, String> deviceMap = new HashMap<String, String>();
        deviceMap.put("os_version", System.getProperty("os.version"));
        deviceMap.put("version_release", Build.VERSION.RELEASE);
        deviceMap.put("device", Build.DEVICE);
        deviceMap.put("model", Build.MODEL);
        deviceMap.put("product", Build.PRODUCT);
        deviceMap.put("brand", Build.BRAND);
        deviceMap.put("display", Build.DISPLAY);
        deviceMap.put("cpu_abi", Build.CPU_ABI);
        deviceMap.put("cpu_abi2", Build.CPU_ABI2);
        deviceMap.put("unknown", "unknown");
        deviceMap.put("hardware", Build.HARDWARE);
        deviceMap.put("id", Build.ID);
        deviceMap.put("manufacturer", Build.MANUFACTURER);
        deviceMap.put("user", Build.USER);
        deviceMap.put("host", Build.HOST);
        deviceMap.put("device_id", instance.deviceId);
        instance.deviceInfo = new JSONObject(deviceMap);

        // Restores the login token and user object saved in preferences; a missing entry leaves
        // the field null.
        SharedPrefs shared = Manager.getInstance().getPreferences();

        String token = shared.getString("login_token");
        if (token != null) {
            instance.loginToken = token;
        }

        JSONObject user = shared.getJsonObject("user_object");
        if (user != null) {
            instance.userObject = user;
        }

        // Setting value "1" means mock locations are allowed; an unset setting (null) means not.
        instance.mockLocation = "1".equals(android.provider.Settings.Secure.getString(app.getContentResolver(),
                android.provider.Settings.Secure.ALLOW_MOCK_LOCATION));

        instance.locationListener = new LocationUpdateListener();

        return instance;
    }

    public void release() {
        instance = null;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getSessionKey() {
        return sessionKey;
    }

    public void setSessionKey(String key) {
        sessionKey = key;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getLoginToken() {
        return loginToken;
    }

    public void setLoginToken(String token) {
        loginToken = token;
    }

    public void setTypeface(Typeface tf) {
        typeface = tf;
    }

    public Typeface getTypeface() {
        return typeface;
    }

    public JSONObject getDeviceInfo() {
        return deviceInfo;
    }

    public String getKey() {
        return getStaticKey();
    }

    public static String getStaticKey() {
        return "YOUR_APP_KEY";
    }

    public void setExtras(HashMap<String, String> map) {
        extras = map;
    }

    /**
     * Returns null both when no extras map is set and when the key is absent; getLocationDialog
     * looks up US state codes here.
     */
    public String getExtra(String key) {
        return extras != null && extras.containsKey(key) ? extras.get(key) : null;
    }

    public LocationManager getLocationManager() {
        return locationManager;
    }

    public void setSupportEmail(String email) {
        supportEmail = email;
    }

    public String getSupportEmail() {
        return supportEmail;
    }

    public void setSmsBody(String value) {
        smsBody = value;
    }

    public String getSmsBody() {
        return smsBody;
    }

    public void setSettings(JSONObject theSettings) {
        settings = theSettings;
    }

    public JSONObject getSettings() {
        return settings;
    }

    public void setEmailSubject(String subject) {
        emailSubject = subject;
    }

    public String getEmailSubject() {
        return emailSubject;
    }

    public Boolean isActive() {
        return active;
    }

    public void setActive(Boolean value) {
        active = value;
    }

    public void setEmailBody(String emailBody) {
        this.emailBody = emailBody;
    }

    public String getEmailBody() {
        return emailBody;
    }

    public void setEvents(JSONArray value) {
        events = value;
    }

    public JSONArray getEvents() {
        return events;
    }

    public void setMyAccountLink(String value) {
        myAccountLink = value;
    }

    public String getMyAccountLink() {
        return myAccountLink;
    }

    public void setCurrentTournament(JSONObject tournament) {
        currentTournament = tournament;
    }

    public JSONObject getCurrentTournament() {
        return currentTournament;
    }

    public void setTournamentPlayer(JSONObject player) {
        tournamentPlayer = player;
    }

    public JSONObject getTournamentPlayer() {
        return tournamentPlayer;
    }

    public String getAuthToken() {
        return "YOUR_APP_SECRET";
    }

    public void setEnabled(Boolean value) {
        enabled = value;
    }

    public JSONArray getRelatedApps() {
        return relatedApps;
    }

    public void setRelatedApps(JSONArray apps) {
        relatedApps = apps;
    }

    public void setKnownPackages(JSONArray packages) {
        knownPackages = packages;
    }

    public JSONArray getKnownPackages() {
        return knownPackages;
    }

    public void setDisplayName(String name) {
        displayName = name;
    }

    public String getDisplayName() {
        // An unset name comes back as an empty string, not null.
        return displayName != null ? displayName : "";
    }

    public void setAccuracy(Double value) {
        accuracy = value;
    }

    public String getTermsUrl() {
        return termsUrl;
    }

    public void setTermsUrl(String value) {
        termsUrl = value;
    }

    public void setDebugMode(Boolean debug) {
        debugMode = debug;
    }

    public void setFallbackAddress(String value) {
        fallbackAddress = value;
    }

    /**
     * Reads the balance stored as a string in the user object; when the key is missing, the
     * JSONException is logged and 0 is returned.
     */
    public Double getBalance() {
        Double balance = 0D;
        try {
            balance = Double.parseDouble(userObject.getString("btc_account_balance"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return balance;
    }
    public String getProfilePic() {
        String pic = null;
        try {
            pic = userObject.getString("profile_pic");
            // The token is appended only when the picture URL contains the user's instance_code,
            // so pictures from other hosts come back unchanged.
            String host = userObject.getString("instance_code");
            if (pic.indexOf(host) >= 0) {
                pic = pic + "?t=" + cacheToken;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return pic;
    }

    /**
     * A missing tickets key falls back to "0", which gives 0.
     */
    public int getTickets() {
        String tickets = "0";
        try {
            tickets = userObject.getString("tickets");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return Integer.valueOf(tickets);
    }

    /**
     * Updates the picture in the user object and draws a new cache token, so getProfilePic returns
     * a URL with a different t value.
     */
    public void setProfilePic(String pic) {
        try {
            userObject.put("profile_pic", pic);
            regenerateToken();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public String getUsername() {
        String username = "unknown";
        try {
            username = userObject.getString("username");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return username;
    }

    public String getEmail() {
        String email = "unknown";
        try {
            email = userObject.getString("email");
        } catch (JSONException e) {
            Mint.logException(e);
            e.printStackTrace();
        }
        return email;
    }
    public void setUserObject(JSONObject user) {
        userObject = user;
    }

    public JSONObject getUserObject() {
        return userObject;
    }

    public Boolean hasFacebook() {
        Boolean hasFacebook = false;

        if (userObject != null) {
            hasFacebook = userObject.has("facebook_id");
        }

        return hasFacebook;
    }

    /**
     * With no user object, or when status is missing and the lookup throws, the user counts as
     * anonymous; any status other than anonymous makes this false.
     */
    public boolean isAnonymous() {
        boolean isAnonymous = true;
        try {
            if (userObject != null && userObject.getString("status").compareTo("anonymous") != 0) {
                isAnonymous = false;
            }
        } catch (Exception e) {
        }
        return isAnonymous;
    }

    public void setPendingRequest(Boolean value) {
        pendingRequest = value;
    }

    public Boolean getPendingRequest() {
        return pendingRequest;
    }

    /**
     * True only when verification_status is present and equals verified; any other value gives
     * false.
     */
    public Boolean isVerified() {
        Boolean verified = false;

        try {
            JSONObject user = getUserObject();

            if (user.has("verification_status") && user.getString("verification_status").compareTo("verified") == 0) {
                verified = true;
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return verified;
    }

    public void setSpeed(Double value) {
        speed = value;
    }

    public Double getSpeed() {
        return speed;
    }

    public void setLanguage(String value) {
        language = value;
    }

    public String getLanguage() {
        return language;
    }

    public void setPendingIntent(Intent intent) {
        pendingIntent = intent;
    }

    public Intent getPendingIntent() {
        return pendingIntent;
    }

    /**
     * A fix is accepted only if it replaces nothing or meets the rules below. Each accepted fix is
     * copied, tagged with whether it came from a provider, and starts a new geocode task.
     * Non-provider fixes, from requestLastKnownLocation, never overwrite a provider fix.
     */
    @SuppressLint("NewApi")
    public void onLocation(String provider, Location location, Boolean isNative) {
        if (location == null) {
            return;
        }
        synchronized (lock) {
            if (isNative) {

                if (lastLocation == null) {
                    lastLocation = new Location(location);

                    setLocationExtras(lastLocation, true);

                    LocationGeocodeTask geocodeTask = new LocationGeocodeTask(this);
                    geocodeTask.execute();
                }
                else {
                    // A provider fix always replaces a stored fix that did not come from a
                    // provider.
                    Boolean forceUpdate = !isFromProvider(lastLocation);
                    // When both the stored fix and the new one come from the coarse provider, the
                    // new one is taken only if it is more than 200 m away: 250 m replaces it, 150
                    // m keeps the old one.
                    Boolean ignoreDistance = location.getProvider().compareTo(providers.get("course")) == 0 && lastLocation.getProvider().compareTo(providers.get("course")) == 0 && lastLocation.distanceTo(location) > 200;
                    // Any fix from the fine provider replaces the stored one, whatever the
                    // distance.
                    Boolean fromFine = providers.get("fine") != null && location.getProvider().compareTo(providers.get("fine")) == 0;

                    if (forceUpdate || ignoreDistance || fromFine) {
                        lastLocation = new Location(location);

                        setLocationExtras(lastLocation, true);

                        LocationGeocodeTask geocodeTask = new LocationGeocodeTask(this);
                        geocodeTask.execute();
                    }
                }
            }
            else if (lastLocation == null) {
                lastLocation = new Location(location);

                setLocationExtras(lastLocation, false);

                LocationGeocodeTask geocodeTask = new LocationGeocodeTask(this);
                geocodeTask.execute();
            }
            else if (!isFromProvider(lastLocation)) {
                if (lastLocation.distanceTo(location) > 200) {
                    lastLocation = new Location(location);

                    setLocationExtras(lastLocation, false);

                    LocationGeocodeTask geocodeTask = new LocationGeocodeTask(this);
                    geocodeTask.execute();
                }
            }
        }
    }

    /**
     * Joins the address parts in this order: street (only if asked), city, state, country, then
     * the formatted timestamp in brackets. For example, Street 1 Main, City Austin, State TX and
     * Country US give "1 Main, Austin, TX US (time)". Missing parts are skipped along with their
     * separators. An empty result becomes fallbackAddress, or "unknown" if that is null.
     */
    public String formatAddress(Boolean includeStreet) {
        String value = "";
        synchronized (lock) {
            StringBuilder sb = new StringBuilder();

            if (address != null) {
                if (includeStreet && address.containsKey("Street")) {
                    if (sb.length() > 0) {
                        sb.append(" ");
                    }
                    sb.append(address.get("Street"));
                }
                if (address.containsKey("City")) {
                    if (sb.length() > 0) {
                        sb.append(", ");
                    }
                    sb.append(address.get("City"));
                }
                if (address.containsKey("State")) {
                    if (sb.length() > 0) {
                        sb.append(", ");
                    }
                    sb.append(address.get("State"));
                }
                if (address.containsKey("Country")) {
                    if (sb.length() > 0) {
                        sb.append(" ");
                    }
                    sb.append(address.get("Country"));
                }
                if (address.containsKey("timestamp")) {
                    if (sb.length() > 0) {
                        sb.append(" ");
                    }
                    sb.append("(" + AppUtils.formatTimestamp(address.get("timestamp")) + ")");
                }
            }

            if (sb.length() == 0) {
                if (fallbackAddress != null) {
                    sb.append(fallbackAddress);
                } else {
                    sb.append("unknown");
                }
            }

            value = sb.toString();
        }
        return value;
    }

    /**
     * Stores the source and then pushes the newest cached fix into onLocation, so providers must
     * already be set by resetLocation.
     */
    public void setLocationSource(String source) {
        locationSource = source;
        requestLastKnownLocation();
    }

    /**
     * Reads the system setting again on every call and stores the result, so changes made while
     * the app runs are picked up. A value of "1" counts as allowed.
     */
    public boolean isMockLocation() {
        mockLocation = "1".equals(android.provider.Settings.Secure.getString(activity.getContentResolver(),
                android.provider.Settings.Secure.ALLOW_MOCK_LOCATION));
        return mockLocation;
    }

    /**
     * Clears the stored fix and address and unregisters the listener if it is registered. It then
     * asks the system for the best enabled low-power, no-cost provider at coarse accuracy, and at
     * fine accuracy when fineEnabled is set. getBestProvider returns null when none qualifies, and
     * callers check for that null before using a provider.
     */
    public void resetLocation() {
        stopped = false;
        lastLocation = null;
        address = null;
        if (requesting) {
            requesting = false;
            getLocationManager().removeUpdates(locationListener);
        }

        providers = new HashMap<String, String>();

        Criteria coarseCriteria = new Criteria();
        coarseCriteria.setAltitudeRequired(false);
        coarseCriteria.setBearingRequired(false);
        coarseCriteria.setCostAllowed(false);
        coarseCriteria.setPowerRequirement(Criteria.POWER_LOW);
        coarseCriteria.setAccuracy(Criteria.ACCURACY_COARSE);

        String course = locationManager.getBestProvider(coarseCriteria, true);

        providers.put("course", course);

        if (fineEnabled) {
            Criteria fineCriteria = new Criteria();
            fineCriteria.setAltitudeRequired(false);
            fineCriteria.setBearingRequired(false);
            fineCriteria.setCostAllowed(false);
            fineCriteria.setPowerRequirement(Criteria.POWER_LOW);
            fineCriteria.setAccuracy(Criteria.ACCURACY_FINE);

            String fine = locationManager.getBestProvider(fineCriteria, true);

            providers.put("fine", fine);
        }
    }

    /**
     * Synchronized on the tracker and on lock, so start and stop requests never overlap. If the
     * stopped flag is set, this only stops an active request and schedules a restart.
     */
    public synchronized void startLocationUpdates(Boolean enabled) {

        try {
            synchronized (lock) {
                if (stopped) {

                    if (requesting) {

                        Log.i(logTag, "STOP LISTENING FOR LOCATION");

                        stopLocationUpdates();
                        postOnUiThread();
                    }

                    return;
                }

                if (enabled) {

                    if (providers.get("fine") != null) {
                        requesting = true;

                        // Minimum interval 400 ms and minimum distance 1 m for updates from the
                        // fine provider.
                        getLocationManager().requestLocationUpdates(providers.get("fine"),
                                400, 1, locationListener);

                        Log.i(logTag, "Listening for location FINE");
                    }

                    if (providers.get("course") != null) {
                        requesting = true;

                        // The coarse provider is registered only when it differs from the fine
                        // one, so the same provider never gets the listener twice.
                        if (providers.get("fine") == null || providers.get("course").compareTo(providers.get("fine")) != 0) {
                            getLocationManager().requestLocationUpdates(providers.get("course"),
                                    400, 1, locationListener);

                            Log.i(logTag, "Listening for location COURSE");
                        }
                    }

                    // Seeds onLocation with the newest cached fix instead of waiting for the first
                    // update.
                    requestLastKnownLocation();
                }
                else {
                    if (requesting == true) {

                        Log.i(logTag, "STOP LISTENING FOR LOCATION");

                        stopLocationUpdates();
                        postOnUiThread();
                    }
                }
            }
        }
        catch (Exception e) {
            // Any failure, including a system refusal to register, is recorded and followed by a
            // scheduled restart, so tracking tries again after refreshPeriod seconds.
            Mint.leaveBreadcrumb("Globals.singleton().requestLocationUpdates() Exception: " + e.getMessage());
            postOnUiThread();
        }
    }

    /**
     * Cancels any pending RefreshTask before unregistering; callers that want a retry call
     * postOnUiThread afterwards.
     */
    public void stopLocationUpdates() {
        if (refreshHandler != null) {
            refreshHandler.removeCallbacksAndMessages(null);
        }
        requesting = false;
        getLocationManager().removeUpdates(locationListener);
    }

    /**
     * RefreshLoop runs on the activity's UI thread, so the Handler it creates belongs to that
     * thread and RefreshTask runs there.
     */
    public void postOnUiThread() {
        activity.runOnUiThread(new RefreshLoop(this));
    }

    /**
     * Any failure while checking a provider counts as disabled; the result is true if either GPS
     * or network is enabled.
     */
    public Boolean isLocationEnabled() {
        Boolean locationEnabled = false;

        boolean gpsEnabled = false;
        boolean networkEnabled = false;

        try {
            gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        }
        catch (Exception e) {
            // proceed to next check
        }

        try {
            networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        }
        catch (Exception e) {
        }

        if (gpsEnabled || networkEnabled) {
            locationEnabled = true;
        }

        return locationEnabled;
    }

    /**
     * Returns null when the user object has geofence set to false, or when every check below
     * passes. Otherwise it returns the first problem found, in this order: services off, mock
     * locations allowed, address lacking State or Country, address expired, confirmation due,
     * restricted US state. A user object without a geofence key throws, which is caught, and the
     * checks continue. Nested locking on lock is allowed because Java monitors are reentrant.
     */
    public ActionBase getLocationDialog(Activity context) {
        ActionBase dialog = null;

        synchronized (lock) {
            // turn off geofencing via user object setting
            if (userObject != null) {
                try {
                    if (userObject.getString("geofence").compareTo("false") == 0) {
                        return dialog;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            if (!isLocationEnabled()) {
                MessageDialog alert = new MessageDialog(context, StyleIds.dialog_error,
                        context.getResources().getString(StringResources.icon_frown),
                        context.getResources().getString(StringResources.err_title_no_loc_services),
                        context.getResources().getString(StringResources.err_no_loc_services));
                alert.setButtonColor(context.getResources().getColor(ColorRes.error_round_button));
                dialog = alert;
            } else if (isMockLocation()) {
                MessageDialog alert = new MessageDialog(context, StyleIds.dialog_error,
                        context.getResources().getString(StringResources.icon_frown),
                        context.getResources().getString(StringResources.err_title_no_mock_loc_services),
                        context.getResources().getString(StringResources.err_no_mock_loc_services));
                alert.setButtonColor(context.getResources().getColor(ColorRes.error_round_button));
                dialog = alert;
            } else if (address == null
                    || (address != null && (address.containsKey("Country") == false || address.containsKey("State") == false))) {
                MessageDialog alert = new MessageDialog(context, StyleIds.dialog_error,
                        context.getResources().getString(StringResources.icon_frown),
                        context.getResources().getString(StringResources.err_title_seeking_location),
                        context.getResources().getString(StringResources.err_seeking_location));
                alert.setButtonColor(context.getResources().getColor(ColorRes.error_round_button));
                dialog = alert;
                /*
                start update tracking
                if not already started...
                */
                synchronized (lock) {
                    // Tracking restarts from scratch only if no request is active, so showing the
                    // dialog again does not re-register the listener.
                    if (!requesting) {
                        LocationTracker.getInstance().resetLocation();
                        LocationTracker.getInstance().startLocationUpdates(true);
                    }
                }
            } else {
                // The address timestamp is in seconds. With the time now at 10,000 s and a
                // timestamp of 6,000, the cutoff is 6,400 and the address counts as expired.
                Long age = Long.valueOf(address.get("timestamp"));
                Long cutoff = (new Date().getTime() / 1000) - locationExpirySeconds;

                if (age < cutoff) {
                    MessageDialog alert = new MessageDialog(context, StyleIds.dialog_error,
                            context.getResources().getString(StringResources.icon_frown),
                            context.getResources().getString(StringResources.err_title_seeking_location),
                            context.getResources().getString(StringResources.err_seeking_location_expired));
                    alert.setButtonColor(context.getResources().getColor(ColorRes.error_round_button));
                    dialog = alert;
                    /*
                    start update tracking
                    if not already started...
                    */
                    synchronized (lock) {
                        if (!requesting) {
                            LocationTracker.getInstance().resetLocation();
                            LocationTracker.getInstance().startLocationUpdates(true);
                        }
                    }
                } else {
                    // Asks for confirmation when markUpdated has never run, or ran more than
                    // updateIntervalSeconds ago; the body is filled with state, then country.
                    cutoff = (new Date().getTime() / 1000) - updateIntervalSeconds;

                    if (lastUpdateTime == null || lastUpdateTime < cutoff) {
                        String body = context.getText(StringResources.confirm_location_body).toString();

                        body = String.format(body, address.get("State"), address.get("Country"));

                        dialog = new ConfirmDialog(context,
                                context.getText(StringResources.icon_globe).toString(),
                                context.getText(StringResources.confirm_location_title).toString(),
                                body);
                    } else  {
                        // For US addresses, an extras entry keyed by the state code marks that
                        // state as restricted, and its value is inserted into the title and
                        // message.
                        if (address.get("Country").compareTo("US") == 0) {
                            String state = getExtra(address.get("State"));
                            if (state != null) {
                                MessageDialog alert = new MessageDialog(context, StyleIds.dialog_error,
                                        context.getResources().getString(StringResources.icon_frown),
                                        String.format(context.getResources().getString(StringResources.err_title_restricted_state), state),
                                        String.format(context.getResources().getString(StringResources.err_restricted_state), state));
                                alert.setButtonColor(context.getResources().getColor(ColorRes.error_round_button));
                                dialog = alert;
                            }
                        }
                    }
                }
            }
        }

        return dialog;
    }

    /**
     * Records the current time in whole seconds, the same unit getLocationDialog compares against.
     */
    public void markUpdated() {
        Date date = new Date();
        lastUpdateTime = date.getTime() / 1000;
    }

    public void setTournamentList(JSONArray value) {
        tournamentList = value;
    }

    public JSONArray getTournamentList() {
        return tournamentList;
    }

    /**
     * Adds the tournament only if no entry has the same tournament_ic. If a lookup throws, for
     * example because the new tournament has no tournament_ic, found stays false and it is
     * appended anyway.
     */
    public synchronized void addTournament(JSONObject tournament) {
        Boolean found = false;
        synchronized (tournamentList) {
            try {
                int count = tournamentList.length();
                String tournamentIC = tournament.getString("tournament_ic");

                for (int i = 0; i < count; ++i) {
                    if (tournamentList.getJSONObject(i).getString("tournament_ic").compareTo(tournamentIC) == 0) {

                        found = true;

                        break;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            if (!found) {
                tournamentList.put(tournament);
            }
        }
    }

    /**
     * Builds a new array without the first entry whose tournament_ic matches, then swaps it in:
     * removing b from [a, b, c] leaves [a, c]. If nothing matches, the list stays the same.
     */
    public synchronized void removeTournament(String tournamentIC) {
        synchronized (tournamentList) {
            try {
                int count = tournamentList.length();

                for (int i = 0; i < count; ++i) {
                    if (tournamentList.getJSONObject(i).getString("tournament_ic").compareTo(tournamentIC) == 0) {
                        JSONArray list = new JSONArray();
                        for (int c = 0; c < count; ++c) {
                            if (c != i) {
                                list.put(tournamentList.getJSONObject(c));
                            }
                        }
                        tournamentList = list;
                        break;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private void regenerateToken() {
        cacheToken = new Long((long) (Math.random() * 10000000L)).toString();
    }

    /**
     * The from_provider flag set here is what isFromProvider reads later, so onLocation can tell
     * provider fixes from cached ones.
     */
    private void setLocationExtras(Location location, boolean isNative) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("from_provider", isNative);
        location.setExtras(bundle);
    }

    /**
     * When both providers have a cached fix, only the newer one is passed on, and a tie goes to
     * fine. When only one has a fix, that one is used. Fixes go in as non-provider, so they never
     * override a fix already received from a provider.
     */
    private void requestLastKnownLocation() {

        Location lastFine = null;
        Location lastCourse = null;

        if (providers.get("fine") != null) {
            lastFine = locationManager.getLastKnownLocation(providers.get("fine"));
        }

        if (providers.get("course") != null) {
            lastCourse = locationManager.getLastKnownLocation(providers.get("course"));
        }

        if (lastFine != null && lastCourse != null) {
            if (lastFine.getTime() >= lastCourse.getTime()) {
                onLocation("fine", lastFine, false);
            }
            else {
                onLocation("course", lastCourse, false);
            }
        }
        else {
            if (lastFine != null) {
                onLocation("fine", lastFine, false);
            }
            if (lastCourse != null) {
                onLocation("course", lastCourse, false);
            }
        }
    }

    /**
     * A fix with no extras, or without the flag, counts as not from a provider.
     */
    private Boolean isFromProvider(Location location) {
        Bundle bundle = location.getExtras();
        return bundle != null && bundle.containsKey("from_provider") ? bundle.getBoolean("from_provider") : false;
    }

    /**
     * Stores latitude, longitude, time and provider as one JSON object under LastLocation in the
     * shared preferences.
     */
    private void saveLocation(Location location) {
        try {
            SharedPrefs shared = Manager.getInstance().getPreferences();
            JSONObject storeObject = new JSONObject();
            storeObject.put("lat", location.getLatitude());
            storeObject.put("long", location.getLongitude());
            storeObject.put("time", location.getTime());
            storeObject.put("provider", location.getProvider());

            shared.putJsonObject(lastLocationKey, storeObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
