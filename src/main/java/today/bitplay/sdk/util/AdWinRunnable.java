/*
 * Runnable that plays the win sound on the Activity held by the given TournamentDialogListener
 * each time it runs.
 */
package today.bitplay.sdk.util;

import today.bitplay.sdk.MiscIds;

class AdWinRunnable implements Runnable {
	@Override
	public void run() {
		AppUtils.playSound(host.activity, MiscIds.win);
	}

	final TournamentDialogListener host;

	AdWinRunnable(final TournamentDialogListener host) {
		super();
		this.host = host;
	}

}
