/*
 * Shows a short toast for the result of a Facebook publish web dialog: posted, cancelled or
 * failed.
 */
package today.bitplay.sdk.util;

import android.os.Bundle;
import android.widget.Toast;

import com.facebook.FacebookException;
import com.facebook.FacebookOperationCanceledException;
import com.facebook.widget.WebDialog;

import today.bitplay.sdk.StringResources;

class PublishCompleteListener implements WebDialog.OnCompleteListener {

    final AppConfig owner;

    PublishCompleteListener(AppConfig owner) {
        this.owner = owner;
    }

    @Override
    public void onComplete(Bundle values, FacebookException error) {
        // No error is not enough for success: the result bundle must also carry a post_id.
        if (error == null) {
            final String postId = values.getString("post_id");
            if (postId != null) {
                Toast.makeText(owner.context, owner.context.getResources().getString(StringResources.fb_posted), Toast.LENGTH_SHORT).show();
            }
            else {
                Toast.makeText(owner.context.getApplicationContext(), owner.context.getResources().getString(StringResources.fb_publish_cancelled), Toast.LENGTH_SHORT).show();
            }
        }
        else if (error instanceof FacebookOperationCanceledException) {
            Toast.makeText(owner.context.getApplicationContext(), owner.context.getResources().getString(StringResources.fb_publish_cancelled), Toast.LENGTH_SHORT).show();
        }
        else {
            Toast.makeText(owner.context.getApplicationContext(), owner.context.getResources().getString(StringResources.fb_publish_error), Toast.LENGTH_SHORT).show();
        }
    }
}
