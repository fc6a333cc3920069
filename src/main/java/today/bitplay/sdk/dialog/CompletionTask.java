package today.bitplay.sdk.dialog;

/**
 * When run, switches the updater dialog to the COMPLETE state. completed is null until
 * setCompleted is called.
 */
class CompletionTask implements Runnable {

    final AppUpdaterDialog listener;
    Boolean completed;

    CompletionTask(AppUpdaterDialog listener) {
        this.listener = listener;
        completed = null;
    }

    public void setCompleted(Boolean completed) {
        this.completed = completed;
    }

    @Override
    public void run() {
        listener.showState(DownloadState.COMPLETE);
    }
}
