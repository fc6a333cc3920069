/*
 * Forwards each activity result to the active Facebook session, if there is one, using the owner's
 * context.
 */
package today.bitplay.sdk.util;

import android.content.Intent;

import com.facebook.Session;

import today.bitplay.sdk.ActivityResultHandler;
import today.bitplay.sdk.Manager;

class ActivityResultSessionHandler extends ActivityResultHandler {

    final AppConfig owner;


    ActivityResultSessionHandler(AppConfig owner, Manager manager) {
        super(manager);
        this.owner = owner;
    }

    @Override
    public boolean handleResult(int requestCode, int resultCode, Intent data) {
        final Session session = Session.getActiveSession();
        // With no active session the result is dropped.
        if (session != null) {
            session.onActivityResult(owner.context, requestCode, resultCode, data);
        }
        // False is returned even when the session took the result.
        return false;
    }

}
