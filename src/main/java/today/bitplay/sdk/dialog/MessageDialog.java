/*
 * Modal, non-cancelable dialog that shows an icon, a title and a scrollable body from the
 * bitplay_dialog_message layout, and closes through a single close button. By default the button
 * only dismisses; callers can recolour it and swap in a DialogButtonListener.
 */
package today.bitplay.sdk.dialog;

import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.widget.TextView;

import today.bitplay.sdk.LayoutIds;
import today.bitplay.sdk.ViewIds;
import today.bitplay.sdk.view.CircleButton;

public class MessageDialog extends ActionBase {

    private String iconText = null;
    private String titleText = null;

    public MessageDialog(Context context, int theme, String iconText, String titleText, String bodyText) {
        super(context, theme);
        setup(iconText, titleText, bodyText);
    }

    /**
     * Casts close_button to CircleButton, so the layout must use that view for it.
     */
    public void setButtonColor(int color) {
        ((CircleButton) this.findViewById(ViewIds.close_button)).setColor(color);
    }

    /**
     * Replaces close_button's default CloseClickListener2: a press dismisses this dialog and then
     * runs the listener's onConfirm.
     */
    public void setButtonListener(DialogButtonListener listener) {
        findViewById(ViewIds.close_button).setOnClickListener(listener);
    }


    /**
     * Runs from the constructor after super(), so setContent has inflated the layout before the
     * views below are looked up.
     */
    private void setup(String iconText, String titleText, String bodyText) {
        setContent(LayoutIds.bitplay_dialog_message, iconText, titleText, bodyText);
        // Back press and outside touches cannot close it; only the close button can.
        setCancelable(false);
        TextView body = (TextView) findViewById(ViewIds.body);
        // Lets a long body scroll inside its TextView.
        body.setMovementMethod(new ScrollingMovementMethod());
        // Default handler; setButtonListener later overwrites it, since a view keeps only its last
        // click listener.
        findViewById(ViewIds.close_button).setOnClickListener(new CloseClickListener2(this));
    }
}
