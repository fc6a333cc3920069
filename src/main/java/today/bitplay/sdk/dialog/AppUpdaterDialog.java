/*
 * Offers an app update described by JSON, downloads the package and hands it to the system
 * installer. The constructor reads apkSize, apkFilename, apkUrl, promoUrl and the optional
 * postUrl, then shows the promo page. showState switches the same three views between prompt,
 * progress and completion layouts. startDownload runs the transfer on a BackgroundRequest.
 * downloadApk does the HTTP fetch, writes the file into the app's external download folder and
 * reports progress through a DownloadProgressUpdater built on this dialog.
 */
package today.bitplay.sdk.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

import today.bitplay.sdk.LayoutIds;
import today.bitplay.sdk.StringResources;
import today.bitplay.sdk.StyleIds;
import today.bitplay.sdk.ViewIds;
import today.bitplay.sdk.util.LocationTracker;

/**
 * Dialog that offers an app update, then downloads the APK and starts its installation.
 */
@SuppressWarnings({"unused"})
public class AppUpdaterDialog extends Dialog {
    // Package size in thousands of bytes, first from the JSON and then from Content-Length; it
    // scales the percentage formula in downloadApk.
    Integer apkSize = 0;
    String apkFilename = null;
    String apkUrl = null;
    private String promoUrl = null;
    private String postUrl = null;
    Activity activity = null;
    private Boolean enabled = true;
    // Built in the constructor, so anything posted to it runs on the thread that created the
    // dialog.
    Handler handler = null;

    public AppUpdaterDialog(Activity context, String json) {
        super(context, StyleIds.dialog_full_screen);

        this.activity = context;

        // A window feature must be requested before setContentView, so this call precedes the
        // layout.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().getAttributes().windowAnimations = StyleIds.BitPlayAnimations_LeftWindow;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.dimAmount = 0.5F;
        getWindow().setAttributes(lp);
        setContentView(LayoutIds.bitplay_dialog_app_updater);

        TextView icon = (TextView) findViewById(ViewIds.app_updater_icon);
        icon.setTypeface(LocationTracker.getInstance().getTypeface());

        // The icon view serves as the close control.
        icon.setOnClickListener(new CloseClickListener(this));

        // Touches outside and the cancel flag cannot close it; back presses go through
        // onBackPressed, which dismisses directly.
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        handler = new Handler();

        // Keys are read in order, so a missing required key stops parsing there and leaves the
        // later fields at null; only postUrl is optional.
        try {
            JSONObject object = new JSONObject(json);
            apkSize = object.getInt("apkSize");
            apkFilename = object.getString("apkFilename");
            apkUrl = object.getString("apkUrl");
            promoUrl = object.getString("promoUrl");
            if (object.has("postUrl"))
                postUrl = object.getString("postUrl");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        showState(DownloadState.PROMPT_FOR_DOWNLOAD);
    }

    @Override
    public void onBackPressed() {
        dismiss();
    }

    // All three states reuse the same progress bar, indicator text and web view, switching which
    // ones are visible.
    final void showState(DownloadState state) {

        ProgressBar downloadProgress = (ProgressBar) findViewById(ViewIds.download_progress);
        WebView descriptionWV = (WebView) findViewById(ViewIds.description_wv);
        TextView progressIndicator = (TextView) findViewById(ViewIds.download_indicator);

        switch (state) {
            case PROMPT_FOR_DOWNLOAD:
                downloadProgress.setVisibility(View.GONE);
                progressIndicator.setVisibility(View.GONE);
                descriptionWV.setVisibility(View.VISIBLE);
                // The promo page runs with JavaScript enabled, and its navigation is handled by a
                // ConfirmWebViewClient bound to this dialog.
                descriptionWV.setWebViewClient(new ConfirmWebViewClient(this));
                descriptionWV.getSettings().setJavaScriptEnabled(true);
                descriptionWV.loadUrl(promoUrl);
                break;

            case PROGRESS:
                downloadProgress.setProgress(0);
                // Resets the bar and shows the indicator string formatted with "0%" before any
                // bytes arrive.
                progressIndicator
                        .setText(String.format(activity.getResources().getString(StringResources.download_indicator), "0%"));
                downloadProgress.setVisibility(View.VISIBLE);
                progressIndicator.setVisibility(View.VISIBLE);
                descriptionWV.setVisibility(View.GONE);
                break;

            case COMPLETE:
                // Without a postUrl, completion simply closes the dialog.
                if (postUrl != null) {
                    downloadProgress.setVisibility(View.GONE);
                    progressIndicator.setVisibility(View.GONE);
                    descriptionWV.setVisibility(View.VISIBLE);
                    descriptionWV.loadUrl(postUrl);
                } else {
                    dismiss();
                }
                break;

            default:
                break;
        }
    }

    final void startDownload(Activity activity, String apkUrl, String apkFile, Integer apkSize, CompletionTask completionTask) {
        BackgroundRequest backgroundRequest = new BackgroundRequest(this, activity, apkUrl, apkFile, completionTask);
        backgroundRequest.setName("apkDownload");
        backgroundRequest.start();
    }

    // Returns false on a non-200 response, a file name that escapes the folder, or any
    // IOException. It returns true only after the install intent is launched.
    final Boolean downloadApk(Activity activity, String apkUrl, String apkFilename) {
        DownloadProgressUpdater progressUpdater = new DownloadProgressUpdater(this);

        try {
            final String DEBUG_TAG = "apk_download";

            URL url = new URL(apkUrl);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.connect();

            // expect HTTP 200 OK, so we don't mistakenly save error report
            // instead of apkFile
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                Log.e(DEBUG_TAG, "Server returned HTTP " + connection.getResponseCode() + " "
                        + connection.getResponseMessage());
                return false;

            }

            // determine the file size
            int fileLength = connection.getContentLength();
            // Content-Length of -1 means unknown, so apkSize keeps its JSON value; 5,000,000 bytes
            // gives apkSize 5000.
            if (fileLength != -1)
                apkSize = fileLength / 1000;

            // download the file
            InputStream input = connection.getInputStream();
            // The app's own external folder: other apps cannot replace the package there.
            String path = activity.getExternalFilesDir(null) + "/download/";
            File folder = new File(path);
            folder.mkdirs();

            File myFile = new File(folder, apkFilename);
            // Rejects names that resolve outside the download folder, such as "../other.apk",
            // before anything is written.
            if (!isInsideFolder(folder, myFile)) {
                Log.e(DEBUG_TAG, "Invalid APK file name: " + apkFilename);
                input.close();
                return false;
            }
            FileOutputStream fOut = new FileOutputStream(myFile);
            int count = 0;
            byte[] data = new byte[4096];
            Integer total = 0;

            while ((count = input.read(data)) != -1) {
                total += count;
                if (apkSize > 0)
                    progressUpdater.setProgress(total / ((int) apkSize * 10));
                fOut.write(data, 0, count);
            }

            fOut.close();
            input.close();

            // Forces the final value to 100 whatever the integer rounding reached.
            progressUpdater.setProgress(100);

            // A view intent with the package-archive MIME type opens the system installer, started
            // as a new task.
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.fromFile(myFile),
                    "application/vnd.android.package-archive");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            this.activity.startActivity(intent);
        } catch (IOException e) {
            return false;
        }
        return true;
    }

    private static boolean isInsideFolder(File folder, File file) throws IOException {
        // The trailing separator stops a sibling such as ".../download2/x" from passing as inside
        // ".../download".
        String folderPath = folder.getCanonicalPath() + File.separator;
        return file.getCanonicalPath().startsWith(folderPath);
    }
}
