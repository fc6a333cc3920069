/*
 * run collects the common parameters, signs them and hands them with the file to post, which
 * streams one multipart body and returns the reply text. The listener is called on whatever thread
 * runs this object. Any exception, including a non-200 status, ends in one onFailure call.
 */
package today.bitplay.sdk.util;

import com.splunk.mint.Mint;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import today.bitplay.sdk.api.ServerApi;

/**
 * Uploads a picked profile picture to the SDK server on its own thread: a multipart POST with the
 * signed common parameters and the file as "profile_pic". The listener gets the reply text (JSON
 * with "image_url") or the reason of the failure.
 */
public class ImageUploader implements Runnable {

    /**
     * The Content-Type header announces this boundary; each part opens with it after "--" and the
     * body closes with it followed by "--".
     */
    private static final String BOUNDARY = "----BitPlayImageUpload";

    final String filePath;
    private UploadListener listener = null;

    public ImageUploader(String filePath) {
        this.filePath = filePath;
    }

    public void setListener(UploadListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        try {
            HashMap<String, String> params = new HashMap<String, String>();
            // Parameters are added before signing, so the signing step sees the full map that post
            // sends; the file is not part of it.
            ServerApi.addCommonParams(null, params);
            ServerApi.signParameters(params);

            String reply = post(ServerApi.getServerUrl(), params, new File(filePath));
            // Without a listener the upload still happens and its reply is dropped.
            if (listener != null) {
                listener.onSuccess(reply);
            }
        } catch (Exception e) {
            Mint.logException(e);
            e.printStackTrace();
            // getMessage may be null, so the listener can get a null reason.
            if (listener != null) {
                listener.onFailure(e.getMessage());
            }
        }
    }

    private static String post(String url, Map<String, String> params, File file) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            // Both timeouts are 20 seconds; expiry throws and so ends in onFailure.
            connection.setConnectTimeout(20000);
            connection.setReadTimeout(20000);
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + BOUNDARY);

            DataOutputStream out = new DataOutputStream(connection.getOutputStream());
            for (Map.Entry<String, String> param : params.entrySet()) {
                out.writeBytes("--" + BOUNDARY + "\r\n");
                // writeBytes keeps only the low byte of each char, so names must be ASCII, while
                // values go out as UTF-8; a null value is sent as the text "null".
                out.writeBytes("Content-Disposition: form-data; name=\"" + param.getKey() + "\"\r\n\r\n");
                out.write(String.valueOf(param.getValue()).getBytes("UTF-8"));
                out.writeBytes("\r\n");
            }
            out.writeBytes("--" + BOUNDARY + "\r\n");
            out.writeBytes("Content-Disposition: form-data; name=\"profile_pic\"; filename=\"" + file.getName() + "\"\r\n");
            out.writeBytes("Content-Type: application/octet-stream\r\n\r\n");
            InputStream in = new FileInputStream(file);
            try {
                copy(in, out);
            } finally {
                in.close();
            }
            out.writeBytes("\r\n--" + BOUNDARY + "--\r\n");
            out.flush();
            out.close();

            // getResponseCode waits for the server; any status but 200, even another 2xx, throws
            // before the body is read.
            int status = connection.getResponseCode();
            if (status != HttpURLConnection.HTTP_OK) {
                throw new IllegalStateException("upload failed with HTTP " + status);
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            InputStream reply = connection.getInputStream();
            try {
                copy(reply, body);
            } finally {
                reply.close();
            }
            return body.toString("UTF-8");
        } finally {
            // Runs on failures too, releasing the connection.
            connection.disconnect();
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }
}
