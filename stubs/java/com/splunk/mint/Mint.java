// Stand-in for the Splunk MINT crash-report SDK (com.splunk.mint), which no package registry serves.
// It sends nothing anywhere: handled exceptions and breadcrumbs only go to the Android log.
// Holds only the members the project calls.
package com.splunk.mint;

import android.util.Log;

public final class Mint {

    private static final String TAG = "Mint";

    private Mint() {
    }

    /**
     * Writes a handled exception, with its stack trace, to the log. No report is sent.
     */
    public static void logException(Exception exception) {
        Log.w(TAG, "handled exception", exception);
    }

    /**
     * Writes the breadcrumb to the log. Nothing is kept for a later report.
     */
    public static void leaveBreadcrumb(String breadcrumb) {
        Log.i(TAG, breadcrumb);
    }
}
