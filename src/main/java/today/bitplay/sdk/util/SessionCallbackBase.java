/*
 * Base for actions run on a Facebook session callback, each tied to one owner config.
 */
package today.bitplay.sdk.util;

import com.facebook.Session;

abstract class SessionCallbackBase {

    final AppConfig owner;

    SessionCallbackBase(AppConfig owner) {
        this.owner = owner;
    }

    public abstract void onSession(Session session);

}
