/*
 * Runs after the delay set by RefreshLoop and restarts tracking on whichever tracker is current;
 * it does nothing once release has run.
 */
package today.bitplay.sdk.util;

class RefreshTask implements Runnable {
    private final RefreshLoop loop;

    RefreshTask(RefreshLoop loop) {
        this.loop = loop;
    }

    public void run() {
        if(LocationTracker.getInstance() != null) {
            LocationTracker.getInstance()
                    .resetLocation();
            LocationTracker.getInstance()
                    .startLocationUpdates(true);
        }
    }
}
