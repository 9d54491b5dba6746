/*
 * Drives the distance and area real-time tracking screens under Robolectric with simulated GPS
 * fixes. It then checks what they draw on the map, the toasts and snackbar text they show, and the
 * rows they write to the app's database. Each fix goes through fix(), which builds a Location one
 * minute after the previous one and idles the main looper so the screen's posted work runs before
 * the asserts. save() fills in the save dialog and press() clicks its buttons; both find the open
 * dialog through shownDialog(). A fix that arrives before the start button is pressed moves the
 * camera but never becomes a track point.
 */
package com.obtatra.advanced_measurement_tool;

import static com.obtatra.advanced_measurement_tool.TestSupport.idle;
import static com.obtatra.advanced_measurement_tool.TestSupport.map;
import static com.obtatra.advanced_measurement_tool.TestSupport.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import com.google.android.gms.maps.model.LatLng;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RealTimeJobsTest {
    /**
     * The application's LocationManager; its shadow switches the gps provider on and off and
     * delivers each simulated fix to the screens' listeners.
     */
    private LocationManager gps;
    /**
     * Time in milliseconds of the last fix built; JUnit makes a new instance for each test, so
     * each test starts at 0 and its first fix is at 60000.
     */
    private long clock;

    @Before
    public void grantLocation() {
        // Both location permissions are granted before every test, so the screens run as if the
        // user had allowed location access.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION");
        gps = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
    }

    @Test
    public void distanceTrackedByGpsIsSavedOnStop() {
        // Written before the activity is built, ahead of the location requests whose interval is
        // checked further down.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("minimum_time_interval", "2").commit();
        shadowOf(gps).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Find_distance_in_real_time a = Robolectric.buildActivity(Find_distance_in_real_time.class).setup().get();
        idle();
        fix(45.0, 9.0);
        // A fix before start only moves the camera to that point.
        assertEquals(new LatLng(45.0, 9.0), map(a).getCamera().target);
        a.startFab.performClick();
        // Start disables its own button while tracking runs.
        assertFalse(a.startFab.isEnabled());
        fix(45.0, 9.0);
        fix(45.001, 9.0);
        // The pre-start fix is not a track point, so only the two fixes after start make up the
        // line.
        assertEquals(2, map(a).getPolylines().get(0).getPoints().size());
        // After start the gps provider carries two registered requests, and each one must ask for
        // updates every 5000 ms.
        assertEquals(2, shadowOf(gps).getLocationRequests(LocationManager.GPS_PROVIDER).size());
        for (android.location.LocationRequest r : shadowOf(gps).getLocationRequests(LocationManager.GPS_PROVIDER)) {
            assertEquals(5000, r.getIntervalMillis());
        }

        a.stopAndSaveFab.performClick();
        save("Walk", "park");
        List<List<String>> saved = rows(a, "SELECT title, notes, latitude, longtitude, distance_real FROM table_distance");
        assertEquals(1, saved.size());
        // Coordinates are stored as bracketed list strings, with one column for latitudes and one
        // for longitudes.
        assertEquals(List.of("Walk", "park", "[45.0, 45.001]", "[9.0, 9.0]"), saved.get(0).subList(0, 4));
        // 0.001 degree of latitude on a sphere of radius 6371.01 km is 6371010 m × 0.001 × π/180 ≈
        // 111.195 m, checked to within 1 cm.
        assertEquals(111.195, Double.parseDouble(saved.get(0).get(4)), 0.01);
        assertEquals(View.VISIBLE, a.successLayout.getVisibility());
        assertEquals("The distance saved successfully.", barText(a));
    }

    @Test
    public void areaTrackedByGpsIsSavedOnStop() {
        shadowOf(gps).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Find_area_in_real_time a = Robolectric.buildActivity(Find_area_in_real_time.class).setup().get();
        idle();
        // This fix moves the camera but is not one of the triangle's corners.
        fix(0.0, 0.0);
        a.startButton.performClick();
        fix(0.0, 0.0);
        fix(0.0, 0.001);
        fix(0.001, 0.0);
        // The three fixes after start, (0,0), (0,0.001) and (0.001,0), are the triangle's corners.
        assertEquals(3, map(a).getPolylines().get(0).getPoints().size());
        // The camera follows the newest fix.
        assertEquals(new LatLng(0.001, 0.0), map(a).getCamera().target);

        a.stopSaveButton.performClick();
        save("Field", "");
        List<List<String>> saved = rows(a, "SELECT title, area_real, perimeter_real FROM table_area");
        assertEquals(1, saved.size());
        assertEquals("Field", saved.get(0).get(0));
        // A right triangle with legs of 111.195 m (sphere of radius 6371.01 km).
        assertEquals(6182, Double.parseDouble(saved.get(0).get(1)), 15);
        // The perimeter is two legs of 111.195 m plus a hypotenuse of 111.195 × √2 ≈ 157.25 m,
        // about 379.64 m in all.
        assertEquals(379.6, Double.parseDouble(saved.get(0).get(2)), 0.1);
        assertEquals("The area and the perimeter saved successfully.", barText(a));
    }

    /** Both screens: GPS off, no fix, not started, one tracked point, cancel, empty title. */
    @Test
    public void stopAndStartFollowTheTrackingRulesOnBothScreens() {
        // Each pass turns the gps provider off and builds a fresh screen, so the settings dialog
        // is checked on both screens.
        for (Class<? extends FragmentActivity> screen : List.of(Find_distance_in_real_time.class, Find_area_in_real_time.class)) {
            shadowOf(gps).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
            FragmentActivity a = Robolectric.buildActivity(screen).setup().get();
            idle();
            // With the provider off the screen shows a location settings dialog, and its OK button
            // starts the system location settings.
            Dialog settings = shownDialog();
            assertEquals("LOCATION SETTINGS", ((TextView) settings.findViewById(R.id.alertTitle)).getText().toString());
            press(settings, DialogInterface.BUTTON_POSITIVE);
            assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(a).getNextStartedActivity().getAction());
            shadowOf(gps).setProviderEnabled(LocationManager.GPS_PROVIDER, true);

            View start = a.findViewById(R.id.fab_start);
            View stop = a.findViewById(R.id.fab_stop_and_save);
            // Start before any fix has arrived is refused with the GPS toast, even though the
            // provider is on by now.
            start.performClick();
            assertTrue(ShadowToast.getTextOfLatestToast().startsWith("The GPS is not enabled"));
            fix(1.0, 1.0);
            // Stop before start is refused.
            stop.performClick();
            assertTrue(ShadowToast.getTextOfLatestToast().startsWith("You first must press the start button"));
            start.performClick();
            fix(1.0, 1.0);
            stop.performClick();
            // A single tracked point is too few to stop and save.
            assertTrue(ShadowToast.getTextOfLatestToast().startsWith("There aren't geographical points"));

            fix(1.001, 1.0);
            stop.performClick();
            // Cancel closes the save dialog without ending tracking, so the next fix still adds a
            // third point.
            press(shownDialog(), DialogInterface.BUTTON_NEGATIVE);
            assertEquals(null, shownDialog());
            fix(1.002, 1.0);
            assertEquals(3, map(a).getPolylines().get(0).getPoints().size());
            stop.performClick();
            // An empty title saves no row and asks for a title in the snackbar instead.
            save("", "");
            String table = screen == Find_area_in_real_time.class ? "table_area" : "table_distance";
            assertEquals(0, rows(a, "SELECT id FROM " + table).size());
            assertTrue(barText(a).startsWith("Please complete the title"));
        }
    }

    /** Both screens: a fix, or leaving, before the map is ready; a fix repeated while tracking is saved. */
    @Test
    public void earlyFixesLeavingAndARepeatedTrackedFixKeepBothScreensWorking() {
        shadowOf(gps).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        for (Class<? extends FragmentActivity> screen : List.of(Find_distance_in_real_time.class, Find_area_in_real_time.class)) {
            // Created, started and resumed but not idled, so the map is not ready when the fix
            // arrives; the screen itself is the location listener.
            ActivityController<? extends FragmentActivity> early = Robolectric.buildActivity(screen).create().start().resume();
            ((LocationListener) early.get()).onLocationChanged(location(0.08, 0.0));
            // Destroyed before its posted work runs; the idle that follows runs that work after
            // the screen is gone, and it must not throw.
            early.pause().stop().destroy();
            idle();

            FragmentActivity a = Robolectric.buildActivity(screen).setup().get();
            idle();
            fix(0.08, 0.0);
            a.findViewById(R.id.fab_start).performClick();
            // The same point is sent twice while tracking, and saving must still succeed.
            fix(0.08, 0.0);
            fix(0.08, 0.0);
            fix(0.08, 0.001);
            fix(0.081, 0.0);
            a.findViewById(R.id.fab_stop_and_save).performClick();
            save("Still", "");
            String table = screen == Find_area_in_real_time.class ? "table_area" : "table_distance";
            // Exactly one row is expected, so the destroyed early screen saved nothing.
            assertEquals(List.of(List.of("Still")), rows(a, "SELECT title FROM " + table));
        }
    }

    /** A GPS fix a minute after the last one, delivered to every listener of the gps provider. */
    private void fix(double lat, double lng) {
        // Delivered through the shadow and then idled, so the screen's handling finishes before
        // the caller asserts.
        shadowOf(gps).simulateLocation(location(lat, lng));
        idle();
    }

    private Location location(double lat, double lng) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        // Each fix is 60000 ms after the previous one (60000, 120000, 180000 within a test), and
        // the elapsed-realtime nanoseconds match it at clock × 1000000.
        clock += 60_000;
        location.setTime(clock);
        location.setElapsedRealtimeNanos(clock * 1_000_000);
        return location;
    }

    /** Types the title and notes into the open stop-and-save dialog and presses OK. */
    private void save(String title, String notes) {
        Dialog dialog = shownDialog();
        ((EditText) dialog.findViewById(R.id.input_title)).setText(title);
        ((EditText) dialog.findViewById(R.id.input_notes)).setText(notes);
        press(dialog, DialogInterface.BUTTON_POSITIVE);
    }

    private static void press(Dialog dialog, int button) {
        // The dialogs may come from either AlertDialog class, so both are handled.
        if (dialog instanceof androidx.appcompat.app.AlertDialog) {
            ((androidx.appcompat.app.AlertDialog) dialog).getButton(button).performClick();
        } else {
            ((android.app.AlertDialog) dialog).getButton(button).performClick();
        }
        // Idles so that dismissal and click handling finish before the caller checks.
        idle();
    }

    /** The latest dialog still showing, leaving out the map's loading dialog. */
    private static Dialog shownDialog() {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        // The shown list keeps dismissed dialogs too, so only dialogs still showing count;
        // searching from the end picks the newest, and null means none is open.
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing() && !(dialogs.get(i) instanceof android.app.ProgressDialog)) {
                return dialogs.get(i);
            }
        }
        return null;
    }

    private static String barText(FragmentActivity a) {
        // The Material snackbar's text view, which is found in the activity's view tree while the
        // bar is shown.
        return ((TextView) a.findViewById(R.id.snackbar_text)).getText().toString();
    }
}
