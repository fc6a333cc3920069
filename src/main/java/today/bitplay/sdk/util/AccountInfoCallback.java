/*
 * Handles the account-info API reply. On success it passes the tournament entry to setEvents, the
 * is_pro_app flag to setPendingRequest and my_account_link to setMyAccountLink on the
 * LocationTracker singleton, then calls onConfirm on the stored ConfirmCallback. On an API error
 * it calls onDismiss instead.
 */
package today.bitplay.sdk.util;

import android.app.Activity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import today.bitplay.sdk.api.ApiResponse;
import today.bitplay.sdk.callback.ConfirmCallback;

final class AccountInfoCallback extends ApiResponse {

	@Override
	public void onSuccess(final JSONObject response) {
		final JSONArray tournament = AppUtils.getJsonArrayOrObject(response,
				"tournament");
		LocationTracker.getInstance().setEvents(tournament);

		try {
			// Only the text "true", in any letter case, gives true. A missing key throws
			// JSONException and skips the remaining setter, yet onConfirm below still runs.
			LocationTracker.getInstance().setPendingRequest(
					response.getString("is_pro_app").compareToIgnoreCase("true") == 0);
			LocationTracker.getInstance().setMyAccountLink(
					response.getString("my_account_link"));
		} catch (final JSONException e) {
			e.printStackTrace();
		}

		callback.onConfirm();
	}

	@Override
	public void onApiError(final String errorId, final String errorMessage,
			final Object metadata) {
		callback.onDismiss();
	}

	final ConfirmCallback callback;

	AccountInfoCallback(final Activity activity,
			final boolean finishOnError, final ConfirmCallback callback) {
		super(activity, finishOnError);
		this.callback = callback;
	}
}
