// Stand-in for the Parse Android SDK (com.parse), a push and analytics service that is not rebuilt here.
// There is no Parse server: events are only written to the Android log, never sent.
// Holds only the members the project calls.
package com.parse;

import android.util.Log;

import java.util.Map;

public final class ParseAnalytics {

    private static final String TAG = "ParseAnalytics";

    private ParseAnalytics() {
    }

    /**
     * Logs the event and its dimensions. Nothing is sent.
     */
    public static void trackEventInBackground(String name, Map<String, String> dimensions) {
        Log.d(TAG, "event not sent (no Parse server): " + name + " " + dimensions);
    }
}
