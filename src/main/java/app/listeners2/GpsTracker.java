package app.listeners2;

import android.location.LocationManager;
import android.preference.PreferenceManager;

import java.util.Timer;

import app.listeners.ActivityTarget;
import callback.LocationReceiver;

public final class GpsTracker {
    public Timer timer;
    public LocationManager locationManager;
    public LocationReceiver callback;
    public int minimumTime;
    public boolean gpsEnabled = false;
    public final GpsLocationListener locationListener = new GpsLocationListener(this);

    public final void startTracking(ActivityTarget target, LocationUpdateCallback callback) {
        // The preference is stored as a string, defaulting to "0". A non-numeric value makes
        // parseInt throw. The result serves as both the update interval and the timeout delay.
        this.minimumTime = AreaCalculator.toMillis(Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(target).getString("minimum_time_interval", "0")));
        this.callback = callback;
        // The LocationManager is looked up once and reused on later calls.
        if (this.locationManager == null) {
            this.locationManager = (LocationManager) target.getSystemService("location");
        }
        try {
            this.gpsEnabled = this.locationManager.isProviderEnabled("gps");
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        // Updates are requested only when GPS is on and either permission check returns 0.
        if (gpsEnabled && (compat.PermissionHelper.checkSelfPermission(target, "android.permission.ACCESS_FINE_LOCATION") == 0 || compat.PermissionHelper.checkSelfPermission(target, "android.permission.ACCESS_COARSE_LOCATION") == 0)) {
            this.locationManager.requestLocationUpdates("gps", this.minimumTime, 0.0F, locationListener);
        }
        // Reports a null location if no fix arrives within the interval.
        this.timer = new Timer();
        this.timer.schedule(new GpsTimeoutTask(this), this.minimumTime);
    }
}
