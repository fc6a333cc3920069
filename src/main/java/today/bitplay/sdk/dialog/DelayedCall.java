/*
 * Runnable that, when run, schedules a DelayedCallRunner to set the MainMenuDialog's controls to
 * the stored value after delayMillis.
 */
package today.bitplay.sdk.dialog;

import android.os.Handler;

class DelayedCall implements Runnable {
    final MainMenuDialog owner;
    final Boolean value;
    final long delayMillis;

    DelayedCall(MainMenuDialog owner, Boolean value, long delayMillis) {
        this.owner = owner;
        this.value = value;
        this.delayMillis = delayMillis;
    }

    @Override
    public void run() {
        // new Handler() binds to the looper of the thread calling run(), so that thread needs a
        // Looper; the delay counts from this call, not from construction.
        new Handler().postDelayed(new DelayedCallRunner(this), this.delayMillis);
    }
}
