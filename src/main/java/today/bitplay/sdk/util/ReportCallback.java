/*
 * Handles the server reply to a progress report. On success it holds the reporter's lock and, only
 * if the sending thread is still running, reads the next interval and index from the reply and
 * starts a new ProgressReportThread. This chains reports until a reply lacks progress_report or
 * the reporter is stopped. Errors are only logged.
 */
package today.bitplay.sdk.util;

import android.app.Activity;
import android.util.Log;

import com.splunk.mint.Mint;

import org.json.JSONException;
import org.json.JSONObject;

import today.bitplay.sdk.api.ApiResponse;

class ReportCallback extends ApiResponse {
    final ProgressReportThread reportThread;

    ReportCallback(ProgressReportThread reportThread, Activity activity, boolean finishOnError, boolean showErrorDialog) {
        super(activity, finishOnError, showErrorDialog);
        this.reportThread = reportThread;
    }

    @Override
    public void onSuccess(JSONObject data) {
        synchronized (reportThread.owner.lock) {
            Log.i("ProgressReportThread", "API Success");
            if (reportThread.running == false) {
                Log.i("ProgressReportThread", "No More reports");
                return;
            }
            try {
                if (data.has("progress_report")) {
                    Log.i("ProgressReportThread", "Starting another");
                    // A reply that has progress_report but no progress_index throws here, and no
                    // further report is scheduled.
                    int index = data.getInt("progress_index");
                    long report = data.getLong("progress_report");
                    // Storing the new thread in owner.thread lets ProgressReporter.stop halt the
                    // newest link in the chain. Reusing startTime keeps every delay relative to
                    // the first start.
                    reportThread.owner.thread = new ProgressReportThread(reportThread.owner, reportThread.startTime, report, index);
                    reportThread.owner.thread.start();
                }
            } catch (JSONException e) {
                Mint.logException(e);
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onApiError(String type, String message, Object data) {
        Log.i("ProgressReportThread", "API Error: " + (message == null ? "Unknown Error" : message));
        return;
    }
}
