/*
 * Worker thread that runs the AppUpdaterDialog's APK download, records whether it succeeded on the
 * CompletionTask, and posts that task to the dialog's handler so the result is handled on the
 * handler's thread.
 */
package today.bitplay.sdk.dialog;

import android.app.Activity;

/**
 * Runs downloadApk off the calling thread, then hands the callback to dialog.handler.
 */
class BackgroundRequest extends Thread {
    final AppUpdaterDialog dialog;
    final Activity activity;
    final String apkUrl;
    final String apkFilename;
    final CompletionTask callback;

    BackgroundRequest(AppUpdaterDialog dialog, Activity activity, String apkUrl, String apkFilename, CompletionTask callback) {
        this.dialog = dialog;
        this.activity = activity;
        this.apkUrl = apkUrl;
        this.apkFilename = apkFilename;
        this.callback = callback;
    }

    @Override
    public void run() {
        // Blocks this thread until the download returns; the result is stored before posting so
        // the callback already has it when it runs.
        Boolean success = dialog.downloadApk(activity, apkUrl, apkFilename);
        callback.setCompleted(success);
        dialog.handler.post(callback);
    }
}
