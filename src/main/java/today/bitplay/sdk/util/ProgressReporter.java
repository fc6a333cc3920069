/*
 * Keeps at most one ProgressReportThread. start stamps the chain's start time and launches a
 * thread unless one exists, and stop halts and clears it. The lock is shared with the thread's
 * report step and with ReportCallback.
 */
package today.bitplay.sdk.util;

import android.app.Activity;

import java.util.Date;

public class ProgressReporter {
	Activity activity = null;
	ProgressReportThread thread = null;
	final Object lock = new Object();

	public ProgressReporter(Activity activity) {
		super();
		this.activity = activity;
	}

	public void start(final Long interval, final Integer index) {
		synchronized(lock) {
			if (thread == null) {
				Long startTime = new Date().getTime();
				thread = new ProgressReportThread(this, startTime, interval, index);
				thread.start();
			}
		}
	}

	public void stop() {
		synchronized(lock) {
			if (thread != null) {
				thread.stop();
				thread = null;
			}
		}
	}


}
