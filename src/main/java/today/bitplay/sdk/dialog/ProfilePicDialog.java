/*
 * Modal dialog for changing the player's profile picture by camera, gallery or a server-side
 * reset, the last shown as the Facebook button when the player has Facebook and as the reset
 * button otherwise. Each action locks the controls with setUiEnabled(false). Camera and gallery
 * launch an ImageChooserManager whose activity result arrives through ImagePickerResultCallback;
 * onImageChosen then uploads the file on a new thread, and UploadCallback reports back on the UI
 * thread. imageChooser and imageUrl are shared with those callbacks, which clear them when a flow
 * ends and unlock the controls.
 */
package today.bitplay.sdk.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.kbeanie.imagechooser.api.ChosenImage;
import com.kbeanie.imagechooser.api.ImageChooserListener;
import com.kbeanie.imagechooser.api.ImageChooserManager;
import com.splunk.mint.Mint;

import java.util.HashMap;
import java.util.Objects;

import today.bitplay.sdk.LayoutIds;
import today.bitplay.sdk.Manager;
import today.bitplay.sdk.StyleIds;
import today.bitplay.sdk.ViewIds;
import today.bitplay.sdk.api.ServerApi;
import today.bitplay.sdk.util.ImageUploader;
import today.bitplay.sdk.util.LocationTracker;

public class ProfilePicDialog extends Dialog implements ImageChooserListener {
    /**
     * Used by the listeners and callbacks for resources, for runOnUiThread and to host child
     * dialogs.
     */
    Activity activity = null;
    private Boolean enabled = true;
    ImageChooserManager imageChooser = null;
    /**
     * The value returned by choose(), kept so ImagePickerResultCallback can reinitialize a rebuilt
     * chooser.
     */
    String imageUrl = null;

    public ProfilePicDialog(Activity activity) {
        super(activity, StyleIds.dialog_light);
        this.activity = activity;

        // requestWindowFeature has to come before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().getAttributes().windowAnimations = StyleIds.BitPlayAnimations_LeftWindow;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        WindowManager.LayoutParams lpWindow = getWindow().getAttributes();
        // 0.5 dims the activity behind to half brightness.
        lpWindow.dimAmount = 0.5f;
        getWindow().setAttributes(lpWindow);
        setContentView(LayoutIds.bitplay_profile_pic_chooser);
        setCanceledOnTouchOutside(false);
        // Neither the back key nor a touch outside closes the dialog; only the close button or a
        // callback dismisses it.
        setCancelable(false);

        TextView tv = findViewById(ViewIds.icon);
        tv.setTypeface(LocationTracker.getInstance().getTypeface());

        // Exactly one of the Facebook and reset buttons is visible, yet both get listeners below
        // and both make the same reset call.
        if (!LocationTracker.getInstance().hasFacebook()) {
            findViewById(ViewIds.facebook_button).setVisibility(View.GONE);
        } else {
            findViewById(ViewIds.reset_button).setVisibility(View.GONE);
        }

        findViewById(ViewIds.camera_button).setOnClickListener(new CameraClickListener(this));
        findViewById(ViewIds.gallery_button).setOnClickListener(new GalleryClickListener(this));
        findViewById(ViewIds.facebook_button).setOnClickListener(new FacebookClickListener(this));
        findViewById(ViewIds.reset_button).setOnClickListener(new ResetClickListener(this));
        findViewById(ViewIds.close_button).setOnClickListener(new CloseClickListener3(this));
    }

    /**
     * Shows the ui_blocker view while locked and hides it when unlocked, and turns all five
     * buttons on or off to match.
     */
    void setUiEnabled(Boolean state) {
        enabled = state;
        if (state) {
            findViewById(ViewIds.ui_blocker).setVisibility(View.GONE);
        } else {
            findViewById(ViewIds.ui_blocker).setVisibility(View.VISIBLE);
        }
        findViewById(ViewIds.camera_button).setEnabled(state);
        findViewById(ViewIds.gallery_button).setEnabled(state);
        findViewById(ViewIds.facebook_button).setEnabled(state);
        findViewById(ViewIds.reset_button).setEnabled(state);
        findViewById(ViewIds.close_button).setEnabled(state);
    }

    @Override
    public void onImageChosen(ChosenImage image) {
        // The upload runs on a plain thread, and UploadCallback posts its result back to the UI
        // thread.
        ImageUploader task = new ImageUploader(image.getFilePathOriginal());
        // The listener is set before the thread starts, so a fast result always finds it.
        task.setListener(new UploadCallback(this, Objects.requireNonNull(task)));
        (new Thread(task)).start();
    }

    @Override
    public void onError(final String reason) {
        // Posted to the UI thread because the runnable builds and shows a dialog.
        activity.runOnUiThread(new ErrorMessageRunnable(this, reason));
    }

    /**
     * requestCode must be ChooserType.REQUEST_PICK_PICTURE or REQUEST_CAPTURE_PICTURE, the only
     * codes ImagePickerResultCallback accepts.
     */
    void startImageChooser(int requestCode) {
        // Each request builds a new manager for its request code, replacing any earlier one.
        imageChooser = new ImageChooserManager(activity, requestCode, "myfolder", true);
        imageChooser.setImageChooserListener(this);

        final Manager manager = Manager.getInstance();
        // The result handler is registered before choose() launches the picker, so the activity
        // result reaches this dialog.
        manager.setActivityResultHandler(new ImagePickerResultCallback(this, Objects.requireNonNull(manager), manager, requestCode));

        try {
            // Any failure from choose() is logged to Mint and printed, and the method returns
            // normally.
            imageUrl = imageChooser.choose();
        } catch (IllegalArgumentException e) {
            Mint.logException(e);
            e.printStackTrace();
        } catch (Exception e) {
            Mint.logException(e);
            e.printStackTrace();
        }
    }

    final void resetProfilePic() {
        HashMap<String, String> profile_data = new HashMap<>();
        // Sends an empty parameter map; ImageUrlCallback handles the reply and unlocks the dialog.
        ServerApi.resetProfilePic(profile_data, new ImageUrlCallback(this, activity));
    }
}
