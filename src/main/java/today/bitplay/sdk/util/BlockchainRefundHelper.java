package today.bitplay.sdk.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;

import com.splunk.mint.Mint;

/**
 * Scans a bitcoin address from a QR code. startScan opens a barcode scanner app for a result under
 * REQUEST_CODE; the host activity's result reaches Manager.onActivityResult, which hands the
 * address from readAddress to the registered result listener (ErrorCallback.onError).
 */
public class BlockchainRefundHelper {

    public static final int REQUEST_CODE = 49374;

    static final String SCAN_ACTION = "com.google.zxing.client.android.SCAN";
    static final String SCAN_RESULT = "SCAN_RESULT";

    final Activity activity;

    public BlockchainRefundHelper(Activity activity) {
        this.activity = activity;
    }

    public void startScan() {
        Intent intent = new Intent(SCAN_ACTION);
        intent.putExtra("SCAN_MODE", "QR_CODE_MODE");
        try {
            activity.startActivityForResult(intent, REQUEST_CODE);
        } catch (ActivityNotFoundException e) {
            // No scanner app is installed: the address has to be typed in.
            Mint.logException(e);
        }
    }

    /**
     * The scanned text as an address: a "bitcoin:" payment link gives the address it names.
     * Returns null when the result carries no text.
     */
    public static String readAddress(Intent data) {
        String text = data == null ? null : data.getStringExtra(SCAN_RESULT);
        if (text == null) {
            return null;
        }
        text = text.trim();
        if (text.toLowerCase().startsWith("bitcoin:")) {
            text = text.substring("bitcoin:".length());
            if (text.startsWith("//")) {
                text = text.substring(2);
            }
            int query = text.indexOf('?');
            if (query >= 0) {
                text = text.substring(0, query);
            }
        }
        return text;
    }
}
