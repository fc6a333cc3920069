package today.bitplay.sdk.util;

import org.json.JSONObject;

/**
 * Delayed runnable task to send location to server.
 */
class SendLocationRunnable implements Runnable {

    /** reference to the LocationGeocodeTask */
	final LocationGeocodeTask task;
	
    /** the location object to be sent */
	final JSONObject location;
	
	/**
	 * Constructor
	 * 
	 * @param task the LocationGeocodeTask
	 * @param location the location object to be sent
	 */
	SendLocationRunnable(LocationGeocodeTask task, JSONObject location) {
		this.task = task;
		this.location = location;
	}

    /**
     * Send the location to the server.
     */
	@Override
	public void run() {
		// This calls back into sendLocation, which posts a new runnable if locationSource is still
		// null. The result is a 500 ms loop until it is set.
		this.task.sendLocation(this.location);
	}
}
