/*
 * Parse save callback that logs the outcome of a push-channel subscription under the dispatcher's
 * tag. A null exception means success and logs the channel name at debug level; any other result
 * logs the exception as an error.
 */
package today.bitplay.sdk.util;

import android.util.Log;

import com.parse.ParseException;
import com.parse.SaveCallback;

class ChannelSubscribeCallback implements SaveCallback {
    final PushNotificationDispatcher dispatcher;
    final String channel;

    ChannelSubscribeCallback(PushNotificationDispatcher dispatcher, String channel) {
        this.dispatcher = dispatcher;
        this.channel = channel;
    }

    @Override
    public void done(ParseException e) {
        if (e == null) {
            Log.d(PushNotificationDispatcher.TAG, "successfully subscribed to the " + channel + " channel");
        } else {
            Log.e(PushNotificationDispatcher.TAG, "failed to subscribe for push", e);
        }
    }
}
