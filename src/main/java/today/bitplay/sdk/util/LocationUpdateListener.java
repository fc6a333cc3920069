/*
 * Forwards each location update from the Android location providers to the LocationTracker
 * singleton, passing the provider's name and true; the provider status and enable/disable
 * callbacks do nothing.
 */
package today.bitplay.sdk.util;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

/**
 * Hands every fix from the location providers to the tracker as a native fix.
 */
class LocationUpdateListener implements LocationListener {

    @Override
    public void onLocationChanged(Location location) {
        LocationTracker tracker = LocationTracker.getInstance();
        // With no tracker instance yet, the fix is dropped, not kept for later.
        if (tracker != null) {
            tracker.onLocation(location.getProvider(), location, true);
        }
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
