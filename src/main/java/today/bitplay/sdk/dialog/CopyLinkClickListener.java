/*
 * Copies the referral link to the clipboard when the referral dialog's copy button is tapped, then
 * confirms with a short toast. It reaches the activity through the request callback that created
 * it, and that callback attaches it only after the link has arrived.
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

class CopyLinkClickListener implements View.OnClickListener {
    CopyLinkClickListener(ReferralLinkRequestCallback requestCallback, String referralLink) {
        parent = requestCallback;
        link = referralLink;
    }

    @Override
    @SuppressLint("NewApi")
    public void onClick(View view) {
        // API 11 and later use ClipData labelled with the bitcoin_address_label string; older
        // releases fall back to the plain-text clipboard, which takes no label.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            ClipboardManager clipboard = (ClipboardManager)parent.ownerActivity.getSystemService(Context.CLIPBOARD_SERVICE);
            String label = parent.ownerActivity.getResources().getString(StringResources.bitcoin_address_label);
            ClipData clip = ClipData.newPlainText(label, link);
            clipboard.setPrimaryClip(clip);
        } else {
            android.text.ClipboardManager legacyClipboard = (android.text.ClipboardManager)parent.ownerActivity.getSystemService(Context.CLIPBOARD_SERVICE);
            legacyClipboard.setText(link);
        }

        // The link fills the copied_to_clipboard format string.
        Toast.makeText(parent.ownerActivity.getBaseContext(), String.format(parent.ownerActivity.getResources().getString(StringResources.copied_to_clipboard), link), Toast.LENGTH_SHORT).show();
    }

    final ReferralLinkRequestCallback parent;

    final String link;
}
