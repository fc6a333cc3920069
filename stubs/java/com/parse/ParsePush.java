// Stand-in for the Parse Android SDK (com.parse), a push and analytics service that is not rebuilt here.
// There is no Parse server: subscribing to a channel fails plainly, reporting a ParseException to
// the callback at once. No push ever arrives through it.
// Holds only the members the project calls.
package com.parse;

public final class ParsePush {

    private ParsePush() {
    }

    /**
     * Does not subscribe: tells the callback (if any) that no Parse server can be reached.
     */
    public static void subscribeInBackground(String channel, SaveCallback callback) {
        if (callback != null) {
            callback.done(new ParseException("no Parse server in this build; not subscribed to the " + channel + " channel"));
        }
    }
}
