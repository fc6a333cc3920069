/*
 * Handles the reset button by locking ProfilePicDialog's controls and asking the server to reset
 * the profile picture, the same call the Facebook button makes.
 */
package today.bitplay.sdk.dialog;

import android.view.View;

class ResetClickListener implements View.OnClickListener {
    final ProfilePicDialog dialog;

    ResetClickListener(ProfilePicDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.setUiEnabled(false);
        dialog.resetProfilePic();
    }
}
