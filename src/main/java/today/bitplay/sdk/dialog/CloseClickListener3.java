/*
 * Closes ProfilePicDialog when its close button is clicked, with no other step.
 */
package today.bitplay.sdk.dialog;

import android.view.View;

class CloseClickListener3 implements View.OnClickListener {
    final ProfilePicDialog dialog;

    CloseClickListener3(ProfilePicDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick (View v) {
        dialog.dismiss();
    }
}
