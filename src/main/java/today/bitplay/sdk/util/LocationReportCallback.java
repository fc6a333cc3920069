package today.bitplay.sdk.util;

import android.app.Activity;
import android.util.Log;

import org.json.JSONObject;

import today.bitplay.sdk.api.ApiResponse;

/**
 * ApiResponse callback for the location report.
 */
class LocationReportCallback extends ApiResponse {
	
    /** reference to the LocationGeocodeTask */
	final LocationGeocodeTask task;

	/**
	 * Constructor
	 * 
	 * @param task LocationGeocodeTask
	 * @param activity the Android activity instance
	 * @param noProgress1 passed on to ApiResponse
	 * @param noProgress2 passed on to ApiResponse
	 */
	LocationReportCallback(LocationGeocodeTask task, Activity activity, boolean noProgress1, boolean noProgress2) {
		// Both flags are passed straight to ApiResponse. The geocode task passes false for both.
		super(activity, noProgress1, noProgress2);
		this.task = task;
	}

	/**
	 * Success callback from the ApiResponse object.
	 * Nothing to do since this is a fire-and-forget report.
	 * 
	 * @param response the parsed response object from server
	 */
	@Override
	public void onSuccess(JSONObject response) {
	}
	
	/**
	 * Log that the report failed.
	 * 
     * @param heading the title of the error if available.
     * @param caption the error message.
     * @param url the URL to open on browser if necessary.
	 */
	@Override
	public void onApiError(String heading, String caption, Object url) {
		// This only logs at info level. There is no retry, so a failed report is dropped.
		Log.i("set_mobile_location", "Error");
	}
}
