package today.bitplay.sdk.dialog;

import org.json.JSONObject;

// If location tracker is null, hold off until it's available.
class EnterCheckRunnable implements Runnable {
    final HeadToHeadDialog dialog;
    /**
     * Kept so the retry checks the same challenge data as the original click did.
     */
    final JSONObject enterData;

    public EnterCheckRunnable(HeadToHeadDialog headToHeadDialog, JSONObject data) {
        dialog = headToHeadDialog;
        enterData = data;
    }

    @Override
    public void run() {
        dialog.checkBalanceAndEnter(enterData);
    }
}
