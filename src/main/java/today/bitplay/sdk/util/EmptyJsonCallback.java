/*
 * API response handler whose onSuccess and onApiError both take no action, so the response body
 * and any error are dropped. It stores the TournamentDialogListener passed in.
 */
package today.bitplay.sdk.util;

import android.app.Activity;

import org.json.JSONObject;

import today.bitplay.sdk.api.ApiResponse;

class EmptyJsonCallback extends ApiResponse {

	@Override
	public void onSuccess(JSONObject response) {
	}

	final TournamentDialogListener host;

	EmptyJsonCallback(TournamentDialogListener host, Activity activity) {
		super(activity);
		this.host = host;
	}

	@Override
	public void onApiError(String errorId, String errorMessage,
			Object metadata) {
	}

}
