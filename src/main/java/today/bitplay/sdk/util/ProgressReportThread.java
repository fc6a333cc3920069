/*
 * Sends one progress report after a delay. run sleeps until the report is due. Then, holding the
 * reporter's lock and only while running is still true, it sends the engine score, elapsed whole
 * seconds and report index, each encrypted through Manager, with the player and tournament codes
 * from the tracker. start and stop manage a single backing Thread, and ReportCallback gets the
 * reply.
 */
package today.bitplay.sdk.util;

import android.util.Log;

import com.splunk.mint.Mint;

import java.util.Date;
import java.util.HashMap;

import org.json.JSONObject;

import today.bitplay.sdk.Manager;
import today.bitplay.sdk.api.ServerApi;

class ProgressReportThread implements Runnable {
	final ProgressReporter owner;
	volatile boolean running;
	private Thread thread;
	Long startTime = null;
	private Long interval = null;
	private Integer index = null;
	
	public ProgressReportThread(ProgressReporter owner, Long startTime, Long interval, Integer index) {
		super();
		this.owner = owner;
		running = true;
		this.thread = null;
		this.startTime = startTime;
		this.interval = interval;
		this.index = index;
	}
	
	public void start() {
		if (thread == null) {
			thread = new Thread (this);
			thread.start();
			Log.i("ProgressReportThread", "Reporting started!");
		}
	}
	
	public void stop() {
		if (thread != null) {
			running = false;
			thread.interrupt();
			thread = null;
		}
	}
		
	@Override
	public void run() {
		// Sleep until the report is due; a negative delay means it is not reported at all
		try {
			Long now = new Date().getTime();
			// The delay is counted from the shared start time, so with an interval of 30 and 12000
			// ms already elapsed, it sleeps 18000 ms.
			Long intervalInMs = interval * 1000;
			Long timeDiffInMs = now - startTime;
			Long timeToSleep = intervalInMs - timeDiffInMs;
			Thread.sleep(timeToSleep);
		} catch (InterruptedException e) {
		} catch (IllegalArgumentException e) {
			return;
		}
		// An interrupt from stop falls through to here, where running is already false, so no
		// report goes out.
		synchronized(owner.lock) {
			if (running == true) {
				Long now = new Date().getTime();
				// Integer division truncates, so 45999 ms becomes 45 seconds.
				Long elapsedTime = (now - startTime) / 1000;
				String score = ((Long)Manager.getInstance().getEngine().getScore()).toString();
				JSONObject player = LocationTracker.getInstance().getTournamentPlayer(); 
				try {
					Manager m = Manager.getInstance();
					HashMap<String, String> parameters = new HashMap<String, String>();
					parameters.put("tournament_player_ic", player.getString("player_ic"));
					parameters.put("tournament_ic", player.getString("tournament_ic"));
					parameters.put("score", m.encryptPayload(score));
					parameters.put("time", m.encryptPayload(elapsedTime.toString()));
					parameters.put("index", m.encryptPayload(index.toString()));
					ServerApi.reportProgress(parameters, new ReportCallback(this, owner.activity, false, false));
				} catch (Exception e) {
					Mint.logException(e);
					e.printStackTrace();
				}
			} else {
				Log.i("ProgressReportThread", "No More reports");
			}
		}
	}
}
