package today.bitplay.sdk.dialog;

import android.content.Context;

import today.bitplay.sdk.LayoutIds;
import today.bitplay.sdk.StyleIds;
import today.bitplay.sdk.ViewIds;

/**
 * Yes/no modal. Once it is dismissed, its DialogAction gets onConfirm for yes and onCancel for no
 * or back; with no action set, closing only dismisses.
 */
public class ConfirmDialog extends ActionBase {

    DialogChoice choice = DialogChoice.UNDEFINED;
    DialogAction action = null;

    public ConfirmDialog(Context context, String iconText, String titleText, String bodyText) {
        super(context, StyleIds.dialog_light);

        setContent(LayoutIds.bitplay_dialog_confirm, iconText, titleText, bodyText);

        findViewById(ViewIds.yes_button).setOnClickListener(new YesClickListener2(this));
        findViewById(ViewIds.no_button).setOnClickListener(new NoClickListener(this));
        setOnDismissListener(new ChoiceDismissListener(this));
    }

    public void setButtonListener(DialogAction action) {
        this.action = action;
    }
}
