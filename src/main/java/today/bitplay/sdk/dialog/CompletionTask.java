/*
 * A Runnable that, when run, puts its AppUpdaterDialog into the COMPLETE download state.
 */
package today.bitplay.sdk.dialog;

class CompletionTask implements Runnable {

    final AppUpdaterDialog dialog;
    Boolean completed;

    CompletionTask(AppUpdaterDialog dialog) {
        this.dialog = dialog;
        // Starts as null until setCompleted supplies a value.
        completed = null;
    }

    public void setCompleted(Boolean completed) {
        this.completed = completed;
    }

    @Override
    public void run() {
        dialog.showState(DownloadState.COMPLETE);
    }
}
