/*
 * Copies the deposit address given at construction to the system clipboard when its view is
 * clicked, then shows a short toast naming the address.
 */
package today.bitplay.sdk.dialog;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import today.bitplay.sdk.StringResources;

// Listener for copying the bitcoin address to the clipboard
@SuppressWarnings("deprecation")
class CopyAddressClickListener implements View.OnClickListener {
    final DepositAddressDialog dialog;
    final String address;

    public CopyAddressClickListener(DepositAddressDialog depositAddressDialog, String address) {
        dialog = depositAddressDialog;
        this.address = address;
    }

    @SuppressLint("NewApi")
    @Override
    public void onClick(View v) {
        // Depending on the version of android, we need to use different strategies to copy text
        // to the clipboard
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // From Honeycomb on, the content clipboard takes a labelled ClipData, and the label is
            // the bitcoin_address_label string.
            ClipboardManager clipboard = (ClipboardManager) dialog.activity.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText(dialog.activity.getResources().getString(StringResources.bitcoin_address_label), address);
            clipboard.setPrimaryClip(clip);
        } else {
            // Older releases only offer the text clipboard, which takes the plain string with no
            // label.
            android.text.ClipboardManager clipboard =
                    (android.text.ClipboardManager) dialog.activity.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setText(address);
        }
        // The address fills the format placeholder in copied_to_clipboard, and the toast uses the
        // base context of the dialog's activity.
        Toast.makeText(dialog.activity.getBaseContext(), String.format(dialog.activity.getResources().getString(StringResources.copied_to_clipboard), address), Toast.LENGTH_SHORT).show();
    }
}
