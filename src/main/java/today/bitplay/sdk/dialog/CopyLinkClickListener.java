package today.bitplay.sdk.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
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
        // ClipData and the content ClipboardManager exist from API 11; older devices use the
        // text-only android.text.ClipboardManager.
        if (Build.VERSION.SDK_INT >= 11) {
            ClipboardManager clipboard = (ClipboardManager)parent.activity2.getSystemService("clipboard");
            Activity activity = parent.activity2;
            String label = activity.getResources().getString(StringResources.bitcoin_address_label);
            ClipData clip = ClipData.newPlainText(label, link);
            clipboard.setPrimaryClip(clip);
        } else {
            android.text.ClipboardManager legacyClipboard = (android.text.ClipboardManager)parent.activity2.getSystemService("clipboard");
            legacyClipboard.setText(link);
        }

        // 0 is Toast.LENGTH_SHORT; the link fills the copied_to_clipboard format string.
        Toast.makeText(parent.activity2.getBaseContext(), String.format(parent.activity2.getResources().getString(StringResources.copied_to_clipboard), link), 0).show();
    }

    final ReferralLinkRequestCallback parent;

    final String link;
}
