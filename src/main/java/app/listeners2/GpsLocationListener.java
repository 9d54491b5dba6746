/*
 * Receives GPS fixes for a GpsTracker: each fix cancels the tracker's timeout timer and hands the
 * location to the tracker's callback. Provider events are ignored.
 */
package app.listeners2;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

public final class GpsLocationListener implements LocationListener {
    public final GpsTracker tracker;

    @Override
    public final void onLocationChanged(Location location) {
        // Cancelling first stops a still-pending GpsTimeoutTask from reporting null after a real
        // fix.
        tracker.timer.cancel();
        tracker.callback.onLocationResult(location);
    }

    public GpsLocationListener(GpsTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public final void onProviderDisabled(String provider) {
    }

    @Override
    public final void onProviderEnabled(String provider) {
    }

    @Override
    public final void onStatusChanged(String provider, int status, Bundle extras) {
    }
}
