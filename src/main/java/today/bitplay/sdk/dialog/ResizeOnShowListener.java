package today.bitplay.sdk.dialog;

import android.content.DialogInterface;
import android.view.Window;
import android.view.WindowManager;

class ResizeOnShowListener implements DialogInterface.OnShowListener {
    final OpponentDialog owner;

    ResizeOnShowListener(OpponentDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        if (owner.landscape) {
            WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            Window window = owner.getWindow();
            params.copyFrom(window.getAttributes());
            // -1 is MATCH_PARENT and -2 is WRAP_CONTENT: full width and content height. This is
            // applied on show, after the window exists.
            params.width = -1;
            params.height = -2;
            window.setAttributes(params);
        }
    }
}
