/*
 * Tests the start, settings and about screens, along with the navigation drawer and Back handling
 * they share. Screens are built with start(), which also idles. Drawer items are chosen through
 * choose(), which returns the intent the screen started, or null. Preferences written in settings,
 * or seeded before a screen starts, are read back on later screens: the perimeter unit on the
 * distance screen, and the map type and line style on a tracking screen. Dialogs are reached
 * through TestSupport.latestDialog() and driven by their buttons.
 */
package com.obtatra.advanced_measurement_tool;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.preference.ListPreference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.widget.ListView;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import com.google.android.material.navigation.NavigationView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 1 (start screen), 12 (settings) and 13 (about), and the drawer and Back rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class NavigationSettingsAboutTest {
    /**
     * These flags are put on the screen a drawer choice starts, and the choosing screen then
     * finishes itself.
     */
    private static final int NEW_TASK_CLEAR_TOP = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP;

    /**
     * Builds the activity to the resumed state and idles before the test checks it.
     */
    private static <T extends Activity> T start(Class<T> type) {
        T activity = Robolectric.buildActivity(type).setup().get();
        TestSupport.idle();
        return activity;
    }

    /** Chooses a drawer item and returns the screen it starts (null for none). */
    private static Intent choose(Activity activity, int itemId) {
        ((NavigationView) activity.findViewById(R.id.navigation_view)).getMenu().performIdentifierAction(itemId, 0);
        // Returns the next queued started intent, or null when the choice started nothing, as Exit
        // does.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Lets the drawer finish sliding: it moves as the window draws. */
    private static void settle(Activity activity) {
        for (int i = 0; i < 2; i++) {
            activity.getWindow().getDecorView().draw(new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)));
            TestSupport.idle();
        }
    }

    /**
     * Calls onBackPressed directly, then idles so that any dialog it opens is showing.
     */
    private static void pressBack(Activity activity) {
        activity.onBackPressed();
        TestSupport.idle();
    }

    @Test
    public void startScreenAsksForLocationWritesDefaultsAndLeavesOnYes() {
        // Without the location permissions granted, the start screen requests coarse and fine
        // location together. It also writes defaults for map_type and perimeter_unit.
        MainActivity main = start(MainActivity.class);

        assertArrayEquals(new String[] {"android.permission.ACCESS_COARSE_LOCATION",
                "android.permission.ACCESS_FINE_LOCATION"}, shadowOf(main).getLastRequestedPermission().requestedPermissions);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(main);
        assertEquals("0", prefs.getString("map_type", null));
        assertEquals("1", prefs.getString("perimeter_unit", null));

        // Back on the start screen asks "Leave application?", and yes finishes the screen.
        pressBack(main);
        AlertDialog dialog = TestSupport.latestDialog();
        assertEquals("Leave application?", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
        assertTrue(main.isFinishing());
    }

    @Test
    public void homeOpensTheDrawerBackClosesItFirstAndNoKeepsTheScreen() {
        MainActivity main = start(MainActivity.class);
        DrawerLayout drawer = main.findViewById(R.id.drawerLayout);
        // The Home menu item opens the drawer, and settle() lets it reach its open state before
        // the check.
        shadowOf(main).clickMenuItem(android.R.id.home);
        settle(main);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));

        // With the drawer open, Back only closes it and creates no dialog.
        pressBack(main);
        settle(main);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertNull(ShadowDialog.getLatestDialog());

        // With the drawer closed, Back shows the leave dialog; No dismisses it and the screen
        // stays.
        pressBack(main);
        AlertDialog dialog = TestSupport.latestDialog();
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        TestSupport.idle();
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());
    }

    @Test
    public void settingsListsMapsAndGpsAndAChangedUnitShowsOnTheDistanceScreen() {
        Settings_preferences settings = start(Settings_preferences.class);
        ListView headers = settings.getListView();
        assertEquals(2, headers.getAdapter().getCount());
        assertEquals("Maps", ((PreferenceActivity.Header) headers.getAdapter().getItem(0)).title);
        assertEquals("GPS", ((PreferenceActivity.Header) headers.getAdapter().getItem(1)).title);

        // Opening the Maps header shows its fragment. The perimeter_unit row is clicked at the
        // list position given by its order, and entry 0 of its choice dialog is picked, which the
        // summary shows as "km".
        headers.performItemClick(null, 0, 0);
        TestSupport.idle();
        PreferenceFragment maps = (PreferenceFragment) settings.getFragmentManager().getFragments().get(0);
        ListPreference unit = (ListPreference) maps.findPreference("perimeter_unit");
        ListView prefList = maps.getView().findViewById(android.R.id.list);
        prefList.performItemClick(null, unit.getOrder(), 0);
        TestSupport.idle();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        TestSupport.idle();
        assertEquals("km", unit.getSummary());

        // A new screen reads the saved unit: 0.001 degree of latitude is about 111.195 m, which is
        // cut to "0.111km".
        Find_distance_by_clicking_on_map screen = start(Find_distance_by_clicking_on_map.class);
        TestSupport.tap(screen, 50.0, 20.0, 50.001, 20.0);
        assertEquals("0.111km", ((TextView) screen.findViewById(R.id.distance_text)).getText().toString());
    }

    @Test
    public void aboutOpensFromTheDrawerAndShowsItsText() {
        MainActivity main = start(MainActivity.class);
        // Choosing About starts it with NEW_TASK and CLEAR_TOP and finishes the start screen.
        Intent intent = choose(main, R.id.about);
        assertEquals(About.class.getName(), intent.getComponent().getClassName());
        assertEquals(NEW_TASK_CLEAR_TOP, intent.getFlags());
        assertTrue(main.isFinishing());

        About about = Robolectric.buildActivity(About.class, intent).setup().get();
        assertTrue(((TextView) about.findViewById(R.id.about_text)).getText().toString()
                .startsWith("Advanced Measurement Tool measures distances and areas on a map."));
    }

    @Test
    public void startScreenWithLocationGrantedAsksNothingAndKeepsAChangedValue() {
        // Both permissions are granted before launch, so no request is made. Defaults only fill
        // missing keys, so perimeter_unit keeps "0" while map_type gets its default.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION");
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        prefs.edit().putString("perimeter_unit", "0").commit();

        MainActivity main = start(MainActivity.class);
        assertNull(shadowOf(main).getLastRequestedPermission());
        assertEquals("0", prefs.getString("perimeter_unit", null));
        assertEquals("0", prefs.getString("map_type", null));
    }

    @Test
    public void anotherScreensDrawerStartsItsItemAndExitEndsTheTask() {
        About about = start(About.class);
        // From a screen other than the start screen, a drawer item starts its target with the same
        // flags and finishes the current screen.
        Intent intent = choose(about, R.id.display_all_distances);
        assertEquals(Display_all_measurements.class.getName(), intent.getComponent().getClassName());
        assertEquals(NEW_TASK_CLEAR_TOP, intent.getFlags());
        assertTrue(about.isFinishing());

        // Exit starts nothing and finishes the screen.
        Find_area_in_real_time tracking = start(Find_area_in_real_time.class);
        assertNull(choose(tracking, R.id.exit));
        assertTrue(tracking.isFinishing());
    }

    @Test
    public void aboutBackDialogNoStaysAndYesEndsTheTask() {
        About about = start(About.class);
        // About also asks before leaving on Back; No keeps the screen and yes finishes it.
        pressBack(about);
        AlertDialog dialog = TestSupport.latestDialog();
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        TestSupport.idle();
        assertFalse(dialog.isShowing());
        assertFalse(about.isFinishing());

        pressBack(about);
        TestSupport.latestDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
        assertTrue(about.isFinishing());
    }

    @Test
    public void settingsHomeAndBackStartTheStartScreenOnAClearedTask() {
        Settings_preferences settings = start(Settings_preferences.class);
        int clearedTask = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;

        // Back from settings starts the start screen on a fresh task, with NEW_TASK and CLEAR_TASK
        // set.
        settings.onBackPressed();
        Intent back = shadowOf(settings).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        assertEquals(clearedTask, back.getFlags());

        // Home: the screen's own intent, then the platform's PreferenceActivity sends Home on to Back
        shadowOf(settings).clickMenuItem(android.R.id.home);
        // The Back intent was taken off the queue above, so both queued intents now come from
        // Home. One has the Back flags, and the other also excludes the task from recents.
        assertEquals(back.getFlags(), shadowOf(settings).getNextStartedActivity().getFlags());
        Intent home = shadowOf(settings).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(clearedTask | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS, home.getFlags());
        // Neither start finishes the settings screen.
        assertFalse(settings.isFinishing());
    }

    @Test
    public void changedMapTypeAndLineStyleAreReadBackByATrackingScreen() {
        // The values are stored as strings before the tracking screen starts and reads them.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("map_type", "2").putString("line_color", "1").putString("line_width", "3").commit();

        Find_distance_in_real_time screen = start(Find_distance_in_real_time.class);
        androidx.activity.result.GoogleMap map = TestSupport.map(screen);
        // The test expects map_type "2" to give map type 3, line_color "1" to give red, and
        // line_width "3" to give width 15 on the first polyline.
        assertEquals(3, map.getMapType());
        assertEquals(Color.RED, map.getPolylines().get(0).getColor());
        assertEquals(15.0f, map.getPolylines().get(0).getWidth(), 0.0f);
    }
}
