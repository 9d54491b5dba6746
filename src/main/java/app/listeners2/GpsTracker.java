/*
 * Requests GPS location updates for an activity and arms a timeout. Fixes reach the callback
 * through GpsLocationListener, which also cancels the timer, while GpsTimeoutTask reports null if
 * the timer fires first. The interval read from preferences serves as both the update interval and
 * the timeout delay.
 */
package app.listeners2;

import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.preference.PreferenceManager;

import java.util.Timer;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import callback.LocationReceiver;

public final class GpsTracker {
    public Timer timer;
    public LocationManager locationManager;
    public LocationReceiver callback;
    public int minimumTime;
    public boolean gpsEnabled = false;
    public final GpsLocationListener locationListener = new GpsLocationListener(this);

    public final void startTracking(AppCompatActivity target, LocationUpdateCallback callback) {
        // A non-numeric stored value makes parseInt throw; the default "0" is used only when the
        // key is absent.
        this.minimumTime = PreferenceValues.toTimeInterval(Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(target).getString("minimum_time_interval", "0")));
        this.callback = callback;
        if (this.locationManager == null) {
            this.locationManager = (LocationManager) target.getSystemService("location");
        }
        try {
            // If this check throws, gpsEnabled keeps its earlier value, which is false on first
            // use, so no updates are requested.
            this.gpsEnabled = this.locationManager.isProviderEnabled("gps");
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        // Updates are requested only when GPS is on and either permission is granted.
        if (gpsEnabled && (ContextCompat.checkSelfPermission(target, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(target, "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED)) {
            this.locationManager.requestLocationUpdates("gps", this.minimumTime, 0.0F, locationListener);
        }
        // Reports a null location if no fix arrives within the interval.
        this.timer = new Timer();
        this.timer.schedule(new GpsTimeoutTask(this), this.minimumTime);
    }
}
