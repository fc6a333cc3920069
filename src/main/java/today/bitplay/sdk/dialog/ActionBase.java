package today.bitplay.sdk.dialog;

import android.app.Dialog;
import android.content.Context;

/**
 * Common base of the SDK's message and yes/no dialogs (MessageDialog, ConfirmDialog), so that a
 * caller such as LocationTracker.getLocationDialog can hand back either one.
 */
public abstract class ActionBase extends Dialog {

    public ActionBase(Context context, int theme) {
        super(context, theme);
    }
}
