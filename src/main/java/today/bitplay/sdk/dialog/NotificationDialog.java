/*
 * Base dialog for screens that react to push events about tournaments and head-to-head challenges.
 * registerListener adds a TournamentEventListener to Manager, and the dismiss listener it installs
 * removes it again. That listener forwards events to the hook methods here, which do nothing in
 * this class. showPendingChallenges and handleNotification take pending work from the
 * LocationTracker singleton and open challenge or result dialogs.
 */
package today.bitplay.sdk.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Configuration;
import android.view.View;

import com.splunk.mint.Mint;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import today.bitplay.sdk.Manager;
import today.bitplay.sdk.StringResources;
import today.bitplay.sdk.ViewIds;
import today.bitplay.sdk.callback.AuthCallback;
import today.bitplay.sdk.util.AppUtils;
import today.bitplay.sdk.util.LocationTracker;

public class NotificationDialog extends Dialog
{
	protected Activity activity = null;
	protected Boolean dismissable = true;
	protected Boolean landscape = false;
	protected AuthCallback listener = null;
	/**
	 * TournamentEventListener replaces players only when an event's code equals tournamentCode;
	 * while tournamentCode is null, every update is ignored.
	 */
	protected JSONArray players = null;
	protected String tournamentCode = null;
	
	
	public NotificationDialog(final Activity activity, final int theme)
	{
		super(activity, theme);
		this.activity = activity;
		landscape = (this.activity.getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT);
	}
	
	
	/**
	 * Call this before show, because the show listener only fires on a later show; it replaces any
	 * dismiss or show listener set earlier.
	 */
	protected void registerListener()
	{
		listener = new TournamentEventListener(this);
		Manager.getInstance().addPushListener(listener);
		setOnDismissListener(new NotificationDismissListener(this));
		setOnShowListener(new DialogShowListener2(this));
	}
	
	
	
	protected HeadToHeadDialog showChallengeDialog(JSONObject data)
	{
		final HeadToHeadDialog dialog = new HeadToHeadDialog(activity, data, StringResources.head_to_head_title);
		dialog.setListener(new TournamentResultHandler(this, dialog));
		dialog.show();
		
		return dialog;
	}
	/**
	 * Shows the ui_blocker overlay while disabled, hides it when enabled, and records the state in
	 * dismissable.
	 */
	protected void setControlsEnabled(final Boolean enabled)
	{
		dismissable = enabled;
		if (enabled == true)
		{
			findViewById(ViewIds.ui_blocker).setVisibility(View.GONE);
		}
		else
		{
			findViewById(ViewIds.ui_blocker).setVisibility(View.VISIBLE);
		}
	}
	/**
	 * This and the three hooks below are empty here; TournamentEventListener and
	 * ShowChallengeRunnable call them.
	 */
	protected void refreshHeader()
	{
		; // nothing
	}
	protected void updateChallengeBadge()
	{
		;
	}
	protected void onTournamentUpdated()
	{
		;
	}
	protected void onNotificationReceived(JSONObject data)
	{
		;
	}
	/**
	 * Shows at most one challenge per call: the first tournament without already_popped_up is
	 * marked and then shown, so the next call moves on to the next one.
	 */
	protected void showPendingChallenges()
	{
		/* show the first challenge in the list that hasn't been shown yet */
		try
		{
			if (LocationTracker.getInstance() != null)
			{
				final JSONArray tournaments = LocationTracker.getInstance().getTournamentList();
				synchronized (tournaments)
				{
					if (tournaments.length() > 0)
					{
						for (int i = 0; i < tournaments.length(); i++)
						{
							final JSONObject t = tournaments.getJSONObject(i);
							if (t.has("already_popped_up") == false)
							{
								t.put("already_popped_up", true);
								showChallengeDialog(t);
								
								break;
							}
						} /* for */
					}
				}
			}
		}
		catch (final JSONException e)
		{
			Mint.logException(e);
		}
	}
	
	/**
	 * Consumes the pending settings message. A tournament result or head-to-head challenge opens a
	 * dialog, clears the settings and returns true. A webview message opens its view but returns
	 * false, as does any other message, and both clear the settings unless they hold
	 * mobile_install_referral. A missing message key throws JSONException, which is printed and
	 * leaves the settings in place.
	 */
	public synchronized Boolean handleNotification()
	{
		Boolean ret = false;
		
		if (LocationTracker.getInstance() != null)
		{
			final JSONObject settings = LocationTracker.getInstance().getSettings();
			if (settings != null)
			{
				try
				{
					final String message = settings.getString("message");
					if (message.compareTo("tournament_results_notification") == 0)
					{
						final Dialog d = AppUtils.showTournamentResultDialog(activity, settings);
						d.setOnDismissListener(new DialogDismissListener(this));
						LocationTracker.getInstance().setSettings(null);
						return true;
					}
					else if (message.compareTo("head_to_head_challenge_notification") == 0)
					{
						final JSONObject data = settings.getJSONObject("message_data");
						showChallengeDialog(data);
						LocationTracker.getInstance().removeTournament(data.getString("tournament_ic"));
						LocationTracker.getInstance().setSettings(null);
						return true;
					}
					else if (message.compareTo("launch_webview_notification") == 0)
					{
						AppUtils.showWebviewNotification(activity, settings);
					}
					if (settings.has("mobile_install_referral") == false)
					{
						LocationTracker.getInstance().setSettings(null);
					}
				}
				catch (final JSONException e) { e.printStackTrace(); }
			}
		}
		
		return ret;
	}
}
