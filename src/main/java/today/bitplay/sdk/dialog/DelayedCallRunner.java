/*
 * Passes the DelayedCall's stored value to the owner's setControlsEnabled once the delay has
 * elapsed.
 */
package today.bitplay.sdk.dialog;

class DelayedCallRunner implements Runnable {
    final DelayedCall task;

    DelayedCallRunner(DelayedCall task) {
        this.task = task;
    }

    @Override
    public void run() {
        this.task.owner.setControlsEnabled(this.task.value);
    }
}
