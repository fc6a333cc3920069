/*
 * Push listener that NotificationDialog registers with Manager. A login request refreshes the
 * header, and a registration passes its data to onNotificationReceived. A user update shows a
 * challenge through runOnUiThread. A login success replaces the players when its tournament code
 * matches the dialog's.
 */
package today.bitplay.sdk.dialog;

import android.app.Activity;

import com.splunk.mint.Mint;

import org.json.JSONException;
import org.json.JSONObject;

import today.bitplay.sdk.callback.AuthCallback;
import today.bitplay.sdk.util.AppUtils;

class TournamentEventListener implements AuthCallback
{
	final NotificationDialog dialog;
	
	TournamentEventListener(final NotificationDialog dialog)
	{
		this.dialog = dialog;
	}
	@Override
	public void onLoginRequested(Activity activity)
	{
		dialog.refreshHeader();
	}
	
	
	@Override
	public void onLoginSucceeded(Activity activity, JSONObject data)
	{
		/*
		 * check if the tournament result was for us
		 */
		try
		{
			// Reads tournament_instance_code when present and tournament_ic otherwise; if neither
			// exists, the JSONException is printed, logged to Mint, and nothing changes.
			final String code = data.has("tournament_instance_code")? data.getString("tournament_instance_code") : data.getString("tournament_ic");
			if (dialog.tournamentCode != null)
			{
				if (code.compareTo(dialog.tournamentCode) == 0)
				{
					dialog.players = AppUtils.getJsonArrayOrObject(data, "player");
					dialog.onTournamentUpdated();
				}
			}
		}
		catch (final JSONException e)
		{
			e.printStackTrace();
			Mint.logException(e);
		}
	}
	@Override
	public void onRegistered(Activity activity, JSONObject data)
	{
		dialog.onNotificationReceived(data);
	}
	
	@Override
	public void onUserUpdated(Activity activity, JSONObject data)
	{
		dialog.activity.runOnUiThread(new ShowChallengeRunnable(this, data));
	}
}
