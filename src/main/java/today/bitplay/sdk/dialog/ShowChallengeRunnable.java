package today.bitplay.sdk.dialog;

import org.json.JSONObject;

/**
 * Updates the dialog's challenge badge before showing the challenge, and runs on the UI thread.
 */
class ShowChallengeRunnable implements Runnable
{
	final TournamentEventListener listener;
	final JSONObject notification;
	
	ShowChallengeRunnable(final TournamentEventListener listener, final JSONObject notification)
	{
		this.listener = listener;
		this.notification = notification;
	}
	@Override
	public void run()
	{
		listener.dialog.updateChallengeBadge();
		listener.dialog.showChallengeDialog(notification);
	}
}
