package today.bitplay.sdk.dialog;

import android.view.View;

/**
 * The button callback of a MessageDialog, installed on its close_button by setButtonListener.
 * A press dismisses the message dialog first and then runs onConfirm.
 */
public abstract class DialogButtonListener implements View.OnClickListener {
    final MessageDialog dialog;

    public DialogButtonListener(MessageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        onConfirm();
    }

    public abstract void onConfirm();
}
