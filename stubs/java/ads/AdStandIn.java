/*
 * Ad stand-in (not the project's code): the game asks for an ad on its way back to the menu, and
 * no ad library is named anywhere. This stand-in shows no ad; it logs each request and counts it.
 */
package ads;

import android.util.Log;

public final class AdStandIn {
    private static int requests;

    private AdStandIn() {
    }

    public static synchronized void request(String placement, String json) {
        requests++;
        Log.i("AdStandIn", "ad request " + requests + " for " + placement + ": " + json);
    }

    public static synchronized int getRequests() {
        return requests;
    }
}
