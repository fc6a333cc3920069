package today.bitplay.sdk.util;

import android.location.Address;
import android.location.Geocoder;
import android.os.AsyncTask;
import android.os.Handler;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import today.bitplay.sdk.api.ServerApi;

/**
 * Async task to reverse-geocode the last known location in the background and report it to the server.
 * 
 * doInBackground runs on a worker thread; onPreExecute, onProgressUpdate and onPostExecute run on the UI thread.
 */
class LocationGeocodeTask extends AsyncTask<Void, Void, List> {

    /** reference to the location tracker object */
	final LocationTracker tracker;
	
	/** reserved for a lookup error; not assigned */
	IOException error = null;
	
	/**
	 * Constructor
	 * 
	 * @param tracker reference to location tracker object
	 */
	LocationGeocodeTask(LocationTracker tracker) {
		super();
		this.tracker = tracker;
	}

    /**
     * Perform the reverse geocode lookup in background thread.
     * 
     * @param params list of input parameters if needed
     * @return reverse geocoded list of nearby addresses
     */
	@Override
	protected List doInBackground(Void... params) {
		return lookupAddresses(params);
	}
	
    /**
     * This runs in UI thread before doInBackground.
     */
	@Override
	protected void onPreExecute() {
		
	}
	
    /**
     * This runs in UI thread after doInBackground and stores the looked up addresses.
     * 
     * @param result return value from doInBackground
     */
	@Override
	protected void onPostExecute(List result) {
		storeAddresses(result);
	}
	
    /**
     * This runs in UI thread when progress is published from doInBackground.
     * 
     * @param values list of input values as needed.
     */
	@Override
	protected void onProgressUpdate(Void... values) {
		handleProgress(values);
	}

    /**
     * Reverse geocode the current location. A cached location only gets its timestamp refreshed.
     * 
     * @param params
     * @return list of nearby addresses, or null if the location was cached, unknown or the lookup failed
     */
	protected List lookupAddresses(Void... params) {
		// The Geocoder is built from the tracker's activity, which serves as its Context.
		Geocoder geocoder = new Geocoder(this.tracker.activity);
		List addresses = null;
		
	    try {
	    	// With no last location nothing is looked up and null is returned, so onPostExecute
	    	// stores and reports nothing.
	    	if (this.tracker.lastLocation != null) {
				synchronized (this.tracker.lock) {
					// check cache
					String key = this.tracker.lastLocation.getLatitude() + "_" + this.tracker.lastLocation.getLongitude();
					// The key joins latitude and longitude with an underscore, e.g. 48.85 and 2.35
					// give "48.85_2.35". Only an exact coordinate match hits the cache.
					if (LocationTracker.cache.containsKey(key)) {
						// A cache hit leaves addresses null, so onPostExecute neither reports nor
						// caches again. Only the timestamp of the current address changes.
						this.tracker.address = LocationTracker.cache.get(key);
						
						// update with current timestamp
						String currentTimestamp = new Long(((new Date()).getTime()/1000)).toString();
						// Seconds since the epoch, e.g. 1700000000123 ms becomes "1700000000".
						this.tracker.address.put("timestamp", currentTimestamp);
					} else {
						// A maxResults of 1 asks for at most one address. The network lookup runs
						// while the lock is held, so other users of the lock wait for it.
						addresses = geocoder.getFromLocation(Double.valueOf(this.tracker.lastLocation.getLatitude()), Double.valueOf(this.tracker.lastLocation.getLongitude()), 1);
					}
				}
	    	}
	    } catch (IOException e) {
	        // A failed lookup is only printed. addresses stays null and error is not set.
	        e.printStackTrace();
	    }
	    
	    return addresses;
	}
	
	/**
	 * Store the obtained list of addresses, report them to the server and cache them.
	 * 
	 * @param addresses list of addresses
	 */
	protected void storeAddresses(List<Address> addresses) {
		if (addresses != null) {
			synchronized (this.tracker.lock) {
				try {
					JSONObject locationObj = new JSONObject();
					
					// Because only one result is requested, this loop runs at most once.
					for (int i=0; i<addresses.size(); i++) {
						this.tracker.address = new HashMap<String, String>();
						
						Address address = addresses.get(i);
						
						String currentTimestamp = new Long(((new Date()).getTime()/1000)).toString();
						this.tracker.address.put("timestamp", currentTimestamp);
						locationObj.put("timestamp", currentTimestamp);
						
						// Only non-null fields are copied. The map and the JSON use the same keys:
						// SubLocality is stored as City and AdminArea as State.
						if (address.getCountryCode() != null) {
							this.tracker.address.put("Country", address.getCountryCode());
							locationObj.put("Country", address.getCountryCode());
						}
						
						if (address.getCountryName() != null) {
							this.tracker.address.put("CountryName", address.getCountryName());
							locationObj.put("CountryName", address.getCountryName());
						}
						
						if (address.getThoroughfare() != null) {
							this.tracker.address.put("Street", address.getThoroughfare());
							locationObj.put("Street", address.getThoroughfare());
						}
						
						if (address.getSubThoroughfare() != null) {
							this.tracker.address.put("StreetNumber", address.getSubThoroughfare());
							locationObj.put("StreetNumber", address.getSubThoroughfare());
						}
						
						if (address.getSubLocality() != null) {
							this.tracker.address.put("City", address.getSubLocality());
							locationObj.put("City", address.getSubLocality());
						}
						
						if (address.getAdminArea() != null) {
							this.tracker.address.put("State", address.getAdminArea());
							locationObj.put("State", address.getAdminArea());
						}
						
						if (address.getPostalCode() != null) {
							this.tracker.address.put("PostalCode", address.getPostalCode());
							locationObj.put("PostalCode", address.getPostalCode());
						}
						
						// report to server
						this.sendLocation(locationObj);
						
						// store to cache
						if (this.tracker.lastLocation != null) {
							// This uses the same latitude_longitude key format as lookupAddresses,
							// so a later task at the same coordinates takes the cached path.
							String key = this.tracker.lastLocation.getLatitude() + "_" + this.tracker.lastLocation.getLongitude();
							LocationTracker.cache.put(key, this.tracker.address);
						}
					}
				} catch(JSONException e) {
					e.printStackTrace();
				}
			}
		}
	}
	
    /**
     * Send the location in JSON format to the backend. If there is no locationSource set yet,
     * retry after 500 milliseconds.
     * 
     * @param locationObj location JSON object that needs to be sent to server
     */
	void sendLocation(final JSONObject locationObj) {
		// Reporting waits until locationSource is set. The check is repeated every 500 ms with the
		// same object, with no retry limit.
		if (this.tracker.locationSource == null) {
			if (this.tracker.refreshHandler == null) {
				// The handler is created once and shared through tracker. A new Handler binds to the
				// calling thread's looper, which is the UI thread when this is reached from
				// onPostExecute.
				this.tracker.refreshHandler = new Handler();
			}
			this.tracker.refreshHandler.postDelayed(new SendLocationRunnable(this, locationObj), 500);
		} else {
	    	HashMap<String, String> params = new HashMap<String, String>();
			params.put("location", locationObj.toString());
			// The callback is built with finishOnError and showErrorDialog both false.
			ServerApi.setMobileLocation(params, new LocationReportCallback(this, this.tracker.activity, false, false));
		}
	}

    /**
     * Called on the UI thread when progress is published from doInBackground.
     * 
     * @param values list of input values
     */
	protected void handleProgress(Void... values) {
		
	}
}
