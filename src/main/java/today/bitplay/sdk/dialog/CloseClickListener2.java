/*
 * Default close-button handler of MessageDialog: a press dismisses the dialog and does nothing
 * else.
 */
package today.bitplay.sdk.dialog;

import android.view.View;

class CloseClickListener2 implements View.OnClickListener {
    final MessageDialog owner;

    CloseClickListener2(MessageDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        this.owner.dismiss();
    }
}
