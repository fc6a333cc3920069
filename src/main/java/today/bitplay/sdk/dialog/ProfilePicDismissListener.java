/*
 * After the profile picture dialog closes, reloads the current picture into the settings dialog's
 * button and unblocks that dialog.
 */
package today.bitplay.sdk.dialog;

import android.content.DialogInterface;
import android.graphics.Color;
import android.widget.ImageView;

import today.bitplay.sdk.ViewIds;
import today.bitplay.sdk.util.AppUtils;
import today.bitplay.sdk.util.LocationTracker;

class ProfilePicDismissListener implements DialogInterface.OnDismissListener {
    final ProfilePicClickListener parent;
    ProfilePicDismissListener(ProfilePicClickListener parent){
        this.parent = parent;
    }
    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // Uses the same arguments as the first load in the SettingsDialog constructor, so the
        // refreshed image keeps the same styling.
        AppUtils.loadImage(parent.settingsDialog.activity, (ImageView) parent.settingsDialog.findViewById(ViewIds.profile_pic_button), LocationTracker.getInstance().getProfilePic(), 2, 30, Color.WHITE);
        parent.settingsDialog.setInteractionEnabled(true);
    }
}
