package callback;

import android.location.Location;

/**
 * Receives the fixes of GpsTracker. A null location means that no fix arrived within the interval;
 * it comes from the timer's own thread.
 */
public abstract class LocationReceiver {
    public final int kind;

    public LocationReceiver(int kind) {
        this.kind = kind;
    }

    public abstract void onLocationResult(Location location);
}
