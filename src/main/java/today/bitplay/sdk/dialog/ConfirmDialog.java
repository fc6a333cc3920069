package today.bitplay.sdk.dialog;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import today.bitplay.sdk.LayoutIds;
import today.bitplay.sdk.StyleIds;
import today.bitplay.sdk.ViewIds;
import today.bitplay.sdk.util.LocationTracker;

/**
 * Yes/no modal. Once it is dismissed, its DialogAction gets onConfirm for yes and onCancel for no
 * or back; with no action set, closing only dismisses.
 */
public class ConfirmDialog extends ActionBase {

    DialogChoice choice = DialogChoice.UNDEFINED;
    DialogAction action = null;

    public ConfirmDialog(Context context, String iconText, String titleText, String bodyText) {
        super(context, StyleIds.dialog_light);

        // The window feature must be requested before setContentView, otherwise Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().getAttributes().windowAnimations = StyleIds.BitPlayAnimations_LeftWindow;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.dimAmount = 0.5f;
        getWindow().setAttributes(lp);
        setContentView(LayoutIds.bitplay_dialog_confirm);
        setCanceledOnTouchOutside(false);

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

        findViewById(ViewIds.yes_button).setOnClickListener(new YesClickListener2(this));
        findViewById(ViewIds.no_button).setOnClickListener(new NoClickListener(this));
        setOnDismissListener(new ChoiceDismissListener(this));
    }

    public void setButtonListener(DialogAction action) {
        this.action = action;
    }
}
