package today.bitplay.sdk.dialog;

// If the location tracker is null, hold off until it's available
class EnterRunnable implements Runnable {
    final HeadToHeadDialog dialog;

    public EnterRunnable(HeadToHeadDialog headToHeadDialog) {
        dialog = headToHeadDialog;
    }

    @Override
    public void run() {
        // Repeats the full method, so it reposts itself while LocationTracker is still null.
        dialog.declineChallenge();
    }
}
