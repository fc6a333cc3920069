package today.bitplay.sdk;

import android.content.Intent;

/**
 * Receives the host activity's results while registered with Manager.setActivityResultHandler.
 * Manager holds one at a time.
 */
public abstract class ActivityResultHandler {

    final Manager manager;

    public ActivityResultHandler(Manager manager) {
        this.manager = manager;
    }

    /**
     * Returns true when the result was for this handler and has been used.
     */
    public abstract boolean handleResult(int requestCode, int resultCode, Intent data);
}
