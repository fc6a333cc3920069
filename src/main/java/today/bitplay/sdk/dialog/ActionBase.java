package today.bitplay.sdk.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import today.bitplay.sdk.StyleIds;
import today.bitplay.sdk.ViewIds;
import today.bitplay.sdk.util.LocationTracker;

/**
 * Common base of the SDK's message and yes/no dialogs (MessageDialog, ConfirmDialog), so that a
 * caller such as LocationTracker.getLocationDialog can hand back either one.
 */
public abstract class ActionBase extends Dialog {

    public ActionBase(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Lays out the dialog with its icon, title and body; outside taps are ignored.
     */
    void setContent(int layoutId, String iconText, String titleText, String bodyText) {
        // The window feature must be requested before setContentView, otherwise Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().getAttributes().windowAnimations = StyleIds.BitPlayAnimations_LeftWindow;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.dimAmount = 0.5f;
        getWindow().setAttributes(lp);
        setContentView(layoutId);
        setCanceledOnTouchOutside(false);
        // Without a tracker instance the icon keeps its layout state; with one, a null iconText
        // hides the icon.
        if (LocationTracker.getInstance() != null) {
            TextView icon = (TextView) findViewById(ViewIds.icon);
            if (iconText != null) {
                icon.setTypeface(LocationTracker.getInstance().getTypeface());
                icon.setText(iconText);
            } else {
                icon.setVisibility(View.GONE);
            }
        }
        ((TextView) findViewById(ViewIds.title)).setText(titleText);
        ((TextView) findViewById(ViewIds.body)).setText(bodyText);
    }
}
