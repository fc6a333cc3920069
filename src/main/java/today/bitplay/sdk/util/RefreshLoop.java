/*
 * Started on the UI thread by LocationTracker.postOnUiThread, creates the tracker's Handler if
 * needed and schedules a RefreshTask after refreshPeriod seconds.
 */
package today.bitplay.sdk.util;

import android.os.Handler;

class RefreshLoop implements Runnable {
    private final LocationTracker globals;
    RefreshLoop(LocationTracker globals) {
        this.globals = globals;
    }

    public void run() {
        // create a handler if we don't have one
        if (globals.refreshHandler == null) {
            globals.refreshHandler = new Handler();
        }

        // The Handler is kept on the tracker, so stopLocationUpdates can cancel this pending task
        // through it.
        globals.refreshHandler.postDelayed(new RefreshTask(this), (1000 * LocationTracker.refreshPeriod));

    }
}
