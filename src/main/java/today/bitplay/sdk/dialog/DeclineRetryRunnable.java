package today.bitplay.sdk.dialog;

// If the location tracker is null, hold off until it's not
class DeclineRetryRunnable implements Runnable {
    final HeadToHeadDialog dialog;

    public DeclineRetryRunnable(HeadToHeadDialog headToHeadDialog) {
        dialog = headToHeadDialog;
    }

    @Override
    public void run() {
        // Re-runs the whole method, including its null check and repost.
        dialog.blockUser();
    }
}
