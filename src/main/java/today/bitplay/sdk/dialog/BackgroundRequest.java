package today.bitplay.sdk.dialog;

import android.app.Activity;

/**
 * Runs downloadApk off the calling thread, then hands the callback to service.handler.
 */
class BackgroundRequest extends Thread {
    final AppUpdaterDialog service;
    final Activity activity;
    final String token;
    final String code;
    final CompletionTask callback;

    BackgroundRequest(AppUpdaterDialog service, Activity activity, String token, String code, CompletionTask callback) {
        this.service = service;
        this.activity = activity;
        this.token = token;
        this.code = code;
        this.callback = callback;
    }

    @Override
    public void run() {
        Boolean success = service.downloadApk(activity, token, code);
        // The result is stored before posting, so the callback already holds it when it runs.
        callback.setCompleted(success);
        service.handler.post(callback);
    }
}
