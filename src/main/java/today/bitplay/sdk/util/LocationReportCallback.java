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
	 * @param finishOnError passed on to ApiResponse
	 * @param showErrorDialog passed on to ApiResponse
	 */
	LocationReportCallback(LocationGeocodeTask task, Activity activity, boolean finishOnError, boolean showErrorDialog) {
		// Both flags are passed straight to ApiResponse. The geocode task passes false for both.
		super(activity, finishOnError, showErrorDialog);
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
     * @param errorId the id of the error.
     * @param errorMessage the error message.
     * @param metadata extra data of the error, if any.
	 */
	@Override
	public void onApiError(String errorId, String errorMessage, Object metadata) {
		// This only logs at info level. There is no retry, so a failed report is dropped.
		Log.i("set_mobile_location", "Error");
	}
}
