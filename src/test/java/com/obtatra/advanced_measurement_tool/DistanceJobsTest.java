/*
 * Drives the distance screens through Robolectric: tap-to-measure, the saved list, the details
 * screen and the update screen. Each test checks map markers and polylines, shown labels, dialogs
 * and the rows in table_distance. Rows are seeded with insert() straight into the database.
 * Details and update screens are then reached the way a user would reach them, by a list tap and
 * the details' update button, with each started intent carried into the next screen. The tests
 * expect an empty table at their start, so ids follow insert order from 1, and they expect 0.01
 * degree near the equator to measure 1111.951 m.
 */
package com.obtatra.advanced_measurement_tool;

import static com.obtatra.advanced_measurement_tool.TestSupport.idle;
import static com.obtatra.advanced_measurement_tool.TestSupport.latestDialog;
import static com.obtatra.advanced_measurement_tool.TestSupport.map;
import static com.obtatra.advanced_measurement_tool.TestSupport.rows;
import static com.obtatra.advanced_measurement_tool.TestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import app.listeners2.MeasurementDatabase;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DistanceJobsTest {
    /**
     * Column order here fixes where each value sits in the row lists the tests compare; both point
     * columns hold bracketed lists stored as text.
     */
    private static final String ALL = "SELECT id, title, notes, latitude, longtitude, distance, distance_real FROM table_distance";

    @Test
    public void tappingTheMapMeasuresAndSavesOneRow() {
        // After setup() brings the activity to resumed, the test idles before expecting the
        // loading progress dialog to be closed.
        Find_distance_by_clicking_on_map a = Robolectric.buildActivity(Find_distance_by_clicking_on_map.class).setup().get();
        idle();
        assertFalse(a.progressDialog.isShowing());
        // The arguments read as latitude, longitude pairs, as the saved row below shows: (0,0),
        // (0,0.01), (0.01,0.01). Each leg spans 0.01 degree, 1111.951 m, so the total is 2223.902
        // m, with one marker per point and one polyline per leg.
        tap(a, 0, 0, 0, 0.01, 0.01, 0.01);
        assertEquals("2223.902m", a.distanceText.getText().toString());
        assertEquals(3, map(a).getMarkers().size());
        assertEquals(2, map(a).getPolylines().size());

        // Undo drops the last point together with its marker and its leg, so one leg of 1111.951 m
        // remains.
        a.deleteLastButton.performClick();
        assertEquals("1111.951m", a.distanceText.getText().toString());
        assertEquals(2, map(a).getMarkers().size());
        assertEquals(1, map(a).getPolylines().size());
        // The new point (0, 0.02) follows (0, 0.01), so the route is 2223.902 m again; that is the
        // value saved below.
        tap(a, 0, 0.02);

        // The info dialog opens, and its positive button closes it without changing the route.
        a.infoButton.performClick();
        idle();
        assertTrue(latestDialog().isShowing());
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(latestDialog().isShowing());

        // With the title empty, the positive button puts an error on the title field, keeps the
        // dialog open and writes nothing.
        a.saveButton.performClick();
        idle();
        AlertDialog dialog = latestDialog();
        EditText title = dialog.findViewById(R.id.input_distance);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("Please complete the title.", title.getError().toString());
        assertTrue(dialog.isShowing());
        assertEquals(0, rows(a, ALL).size());

        // Once a title is given, the row is written with the latitude and longitude lists in tap
        // order and the same metre value in both distance columns.
        title.setText("Walk");
        ((EditText) dialog.findViewById(R.id.input_notes)).setText("park");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertEquals(List.of(Arrays.asList("1", "Walk", "park", "[0.0, 0.0, 0.0]", "[0.0, 0.01, 0.02]", "2223.902", "2223.902")),
                rows(a, ALL));
        // Success shows both a visible text and a snackbar, and it disables the save and undo
        // buttons.
        assertEquals(View.VISIBLE, a.successText.getVisibility());
        assertTrue(a.snackbar.isShownOrQueued());
        assertEquals("The distance saved successfully.",
                ((TextView) a.snackbar.getView().findViewById(R.id.snackbar_text)).getText().toString());
        assertFalse(a.saveButton.isEnabled());
        assertFalse(a.deleteLastButton.isEnabled());
        // A later tap and undo still leave the three saved markers on the map.
        tap(a, 1, 1);
        a.deleteLastButton.performClick();
        assertEquals(3, map(a).getMarkers().size());
    }

    @Test
    public void listShowsSavedRowsAndItsTapOpensDetails() {
        // With no rows, the list shows its empty message instead of items.
        Display_all_measurements empty = Robolectric.buildActivity(Display_all_measurements.class).setup().get();
        assertEquals("There are not saved distances", empty.emptyMessageView.getText().toString());

        // The two rows differ in date_time; the list orders them newest first, so the row dated
        // 200 comes first.
        insert("Old", 100, "1111.951");
        int newest = insert("New", 200, "2223.902");
        Display_all_measurements list = Robolectric.buildActivity(Display_all_measurements.class).setup().get();
        assertEquals(List.of("New", "Old"), titles(list));
        // The adapter builds the row view, and its distance field shows the stored text with no
        // unit.
        View first = list.listView.getAdapter().getView(0, null, list.listView);
        assertEquals("2223.902", ((TextView) first.findViewById(R.id.distance)).getText().toString());

        // Tapping a row starts the details screen with that row's id under DISTANCE_ID.
        shadowOf(list.listView).performItemClick(0);
        Intent details = shadowOf(list).getNextStartedActivity();
        assertEquals(Details_of_measurement.class.getName(), details.getComponent().getClassName());
        assertEquals(newest, details.getIntExtra("DISTANCE_ID", 0));
    }

    @Test
    public void detailsDrawTheRouteShowInfoOpenUpdateAndDelete() {
        // A second row is kept to show that delete removes only the opened one; details() opens
        // the newest row, "Walk".
        insert("Keep", 100, "5");
        int id = insert("Walk", 200, "2223.902");
        Details_of_measurement d = details();
        assertFalse(d.progressDialog.isShowing());
        // Details draw the whole route as one polyline through its three points. A "Beginning"
        // marker comes first, and a second marker sits at the last point, longitude 0.02.
        assertEquals(1, map(d).getPolylines().size());
        assertEquals(3, map(d).getPolylines().get(0).getPoints().size());
        assertEquals("Beginning", map(d).getMarkers().get(0).getTitle());
        assertEquals(0.02, map(d).getMarkers().get(1).getPosition().longitude, 0);
        // Details put a space before the unit, unlike the tap screen's "2223.902m".
        assertEquals("2223.902 m", ((TextView) d.findViewById(R.id.distance)).getText().toString());

        // The info dialog shows "-" for the empty notes and shows the date_and_time text as
        // stored.
        d.infoButton.performClick();
        idle();
        assertEquals("Walk", ((TextView) latestDialog().findViewById(R.id.title)).getText().toString());
        assertEquals("-", ((TextView) latestDialog().findViewById(R.id.notes)).getText().toString());
        assertEquals("2223.902 m", ((TextView) latestDialog().findViewById(R.id.distance)).getText().toString());
        assertEquals("date 200", ((TextView) latestDialog().findViewById(R.id.date)).getText().toString());

        // Update passes the same row id on under UPDATE_ID.
        d.updateButton.performClick();
        Intent update = shadowOf(d).getNextStartedActivity();
        assertEquals(Update_distance.class.getName(), update.getComponent().getClassName());
        assertEquals(id, update.getIntExtra("UPDATE_ID", 0));

        // Delete asks first; yes removes only this row, starts the list screen and shows a toast.
        d.deleteButton.performClick();
        idle();
        assertEquals("Are you sure you want to delete the distance?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(List.of("Keep"), column(d, "SELECT title FROM table_distance"));
        assertEquals(Display_all_measurements.class.getName(), shadowOf(d).getNextStartedActivity().getComponent().getClassName());
        assertEquals("The distance deleted successfully.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void updateReloadsThePointsAndRewritesTheSameRow() {
        // Loading rebuilds the saved route: three markers, two legs and the stored distance shown
        // in metres.
        int id = insert("Walk", 200, "2223.902");
        Update_distance u = update();
        assertFalse(u.progressDialog.isShowing());
        assertEquals(3, map(u).getMarkers().size());
        assertEquals(2, map(u).getPolylines().size());
        assertEquals("2223.902 m", u.distanceLabel.getText().toString());

        // One more leg of 0.01 degree: 2223.902 + 1111.951 = 3335.853 m.
        tap(u, 0, 0.03);
        assertEquals("3335.853m", u.distanceLabel.getText().toString());
        assertEquals(4, map(u).getMarkers().size());
        // Adding a fifth point and undoing it returns the route to four points, three legs and the
        // same total.
        tap(u, 0, 0.04);
        u.deleteBt.performClick();
        assertEquals("3335.853m", u.distanceLabel.getText().toString());
        assertEquals(3, map(u).getPolylines().size());

        // The save dialog is filled with the row's title. The rewrite keeps the id, stores the
        // empty notes, and writes the four-point lists with the new distance.
        u.saveBt.performClick();
        idle();
        AlertDialog dialog = latestDialog();
        assertEquals("Walk", ((EditText) dialog.findViewById(R.id.input_distance)).getText().toString());
        ((EditText) dialog.findViewById(R.id.input_distance)).setText("Longer walk");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(List.of(Arrays.asList(String.valueOf(id), "Longer walk", "", "[0.0, 0.0, 0.0, 0.0]", "[0.0, 0.01, 0.02, 0.03]",
                "3335.853", "3335.853")), rows(u, ALL));
        assertFalse(u.saveBt.isEnabled());
    }

    @Test
    public void perimeterUnitPreferenceConvertsEveryShownDistance() {
        // Unit "0" shows kilometres. The value is cut to three decimals, so 2223.902 m reads
        // "2.223km", not 2.224.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("perimeter_unit", "0").commit();
        Find_distance_by_clicking_on_map a = Robolectric.buildActivity(Find_distance_by_clicking_on_map.class).setup().get();
        idle();
        tap(a, 0, 0, 0, 0.01, 0.01, 0.01);
        assertEquals("2.223km", a.distanceText.getText().toString());
        a.saveButton.performClick();
        idle();
        ((EditText) latestDialog().findViewById(R.id.input_distance)).setText("Walk");
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The row keeps metres whatever the unit shown.
        assertEquals(List.of("2223.902"), column(a, "SELECT distance FROM table_distance"));

        // Details and update put a space before "km", as they do before "m".
        assertEquals("2.223 km", ((TextView) details().findViewById(R.id.distance)).getText().toString());
        Update_distance u = update();
        assertEquals("2.223 km", u.distanceLabel.getText().toString());
        // The point (0.01, 0.02) after the last point (0, 0.02) adds 0.01 degree of latitude,
        // 1111.951 m, so 3335.853 m shows as "3.335km".
        tap(u, 0.01, 0.02);
        assertEquals("3.335km", u.distanceLabel.getText().toString());
    }

    @Test
    public void emptyTitleIsRefusedAndCancelOrNoTapsKeepTheStoredDistance() {
        // The stored distance has a trailing zero, so the test can see whether saving rewrites it.
        int id = insert("Walk", 200, "2223.90");
        Update_distance u = update();
        u.saveBt.performClick();
        idle();
        AlertDialog dialog = latestDialog();
        EditText title = dialog.findViewById(R.id.input_distance);
        title.setText("");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("Please complete the title.", title.getError().toString());
        assertTrue(dialog.isShowing());
        // Cancel closes the dialog and leaves the stored title unchanged.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertEquals("Walk", column(u, "SELECT title FROM table_distance").get(0));

        // Saving again with the prefilled title and no new taps writes the stored value back as a
        // number. "2223.90" becomes "2223.9", not the 2223.902 that the points would give.
        u.saveBt.performClick();
        idle();
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(List.of("2223.9"), column(u, "SELECT distance FROM table_distance WHERE id = " + id));
    }

    @Test
    public void sortMenuOrdersAsItsQuerySays() {
        // The rows get ids 1, 2 and 3 in insert order; date_time and distance are set so that the
        // sorts disagree.
        insert("b", 300, "950.5");
        insert("C", 100, "85.25");
        insert("a", 200, "1200.0");
        Display_all_measurements list = Robolectric.buildActivity(Display_all_measurements.class).setup().get();
        // The default order is newest date_time first: 300, 200, 100.
        assertEquals(List.of("b", "a", "C"), titles(list));
        // For distance_desc, "950.5" > "85.25" > "1200.0" because the first characters 9, 8 and 1
        // are compared. The alphabetical orders put "C" before "a", so case counts and capitals
        // come first.
        int[] items = {R.id.oldest_records_first, R.id.newest_records_first, R.id.distance_desc, R.id.distance_asc,
                R.id.alphabetically_a_z, R.id.alphabetically_z_a};
        // distance_real is a TEXT column, so the distance sorts compare text.
        String[][] orders = {{"C", "a", "b"}, {"b", "a", "C"}, {"b", "C", "a"}, {"a", "C", "b"}, {"C", "a", "b"}, {"b", "a", "C"}};
        // titles() reads the adapter again after each menu click.
        for (int i = 0; i < items.length; i++) {
            shadowOf(list).clickMenuItem(items[i]);
            assertEquals(Arrays.asList(orders[i]), titles(list));
        }
        // After the last sort, Z to A, position 2 is "C", the second row inserted, so id 2 is
        // passed on.
        shadowOf(list.listView).performItemClick(2);
        assertEquals(2, shadowOf(list).getNextStartedActivity().getIntExtra("DISTANCE_ID", 0));
    }

    /** The same point tapped twice adds no length, and undo after it still measures, on both tapping screens. */
    @Test
    public void aRepeatedPointAddsNoLengthAndUndoAfterItStillMeasures() {
        // At latitude 0.08, the second tap repeats the first and adds zero, and the third adds
        // about 1111.95 m. Undo removes only that last point, which leaves 0.
        Find_distance_by_clicking_on_map a = Robolectric.buildActivity(Find_distance_by_clicking_on_map.class).setup().get();
        idle();
        tap(a, 0.08, 0, 0.08, 0, 0.08, 0.01);
        assertEquals(1111.95, metres(a.distanceText), 0.2);
        a.deleteLastButton.performClick();
        assertEquals(0, metres(a.distanceText), 0.2);

        insert("Walk", 200, "2223.902");
        Update_distance u = update();
        // The loaded route (0,0), (0,0.01), (0,0.02) gets a leg to (0.08, 0.02), and that total
        // becomes the reference.
        tap(u, 0.08, 0.02);
        double before = metres(u.distanceLabel);
        // The test repeats that point, adds (0.08, 0.03) and undoes. Only the last leg goes, and
        // the repeat added nothing, so the total matches within 0.2 m.
        tap(u, 0.08, 0.02, 0.08, 0.03);
        u.deleteBt.performClick();
        assertEquals(before, metres(u.distanceLabel), 0.2);
    }

    /**
     * Reads a metre label such as "2223.902m" or "2223.902 m"; a "km" label would keep its "k" and
     * fail to parse.
     */
    private static double metres(TextView shown) {
        return Double.parseDouble(shown.getText().toString().replace("m", "").trim());
    }

    /** A row as the tap screen saves it: points (0,0), (0,0.01), (0,0.02), distance in metres. */
    private static int insert(String title, long dateTime, String distance) {
        // Both distance columns get the same value, as text in distance and as a double in
        // distance_real. date_and_time is the text that the info dialog shows.
        ContentValues v = new ContentValues();
        v.put("date_time", dateTime);
        v.put("date_and_time", "date " + dateTime);
        v.put("title", title);
        v.put("notes", "");
        v.put("longtitude", "[0.0, 0.01, 0.02]");
        v.put("latitude", "[0.0, 0.0, 0.0]");
        v.put("distance", distance);
        v.put("distance_real", Double.parseDouble(distance));
        // The database is opened through the app's helper and closed after the insert. The
        // returned row id, cast to int, is what the screens pass as DISTANCE_ID and UPDATE_ID.
        try (SQLiteDatabase db = new MeasurementDatabase(RuntimeEnvironment.getApplication()).getWritableDatabase()) {
            return (int) db.insert("table_distance", null, v);
        }
    }

    /** Opens the details of the newest row by a tap on the list. */
    private static Details_of_measurement details() {
        // Position 0 is the newest row under the list's default order, so callers give the row to
        // open the latest date_time.
        Display_all_measurements list = Robolectric.buildActivity(Display_all_measurements.class).setup().get();
        shadowOf(list.listView).performItemClick(0);
        Intent intent = shadowOf(list).getNextStartedActivity();
        // The details activity is built from the intent the list tap started, so it carries
        // DISTANCE_ID.
        Details_of_measurement d = Robolectric.buildActivity(Details_of_measurement.class, intent).setup().get();
        idle();
        return d;
    }

    /** Opens the update screen of the newest row through the list and the details' update button. */
    private static Update_distance update() {
        Details_of_measurement d = details();
        d.updateButton.performClick();
        Intent intent = shadowOf(d).getNextStartedActivity();
        // The update activity is built from the intent the details' update button started, so it
        // carries UPDATE_ID.
        Update_distance u = Robolectric.buildActivity(Update_distance.class, intent).setup().get();
        idle();
        return u;
    }

    private static List<String> titles(Display_all_measurements list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.listView.getAdapter().getCount(); i++) {
            // Each adapter item is a Cursor placed at position i, so the title is read from that
            // row.
            Cursor c = (Cursor) list.listView.getAdapter().getItem(i);
            titles.add(c.getString(c.getColumnIndexOrThrow("title")));
        }
        return titles;
    }

    /**
     * Keeps only the first column of each row the query returns.
     */
    private static List<String> column(Activity a, String sql) {
        List<String> values = new ArrayList<>();
        for (List<String> row : rows(a, sql)) {
            values.add(row.get(0));
        }
        return values;
    }
}
