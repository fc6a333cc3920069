/*
 * Records YES on its ConfirmDialog before dismissing it, so the dismiss listener then runs
 * onConfirm.
 */
package today.bitplay.sdk.dialog;

import android.view.View;

class YesClickListener2 implements View.OnClickListener {
    final ConfirmDialog dialog;

    YesClickListener2(ConfirmDialog parent) {
        this.dialog = parent;
    }

    @Override
    public void onClick(View v) {
        dialog.choice = DialogChoice.YES;
        dialog.dismiss();
    }
}
