/*
 * Robolectric tests drive the area screens end to end: the map-tapping screen, the list, the
 * details screen and the update screen, checking map shapes, shown text, dialogs and table_area
 * rows. Map taps, map access, dialog lookup, row queries and idling come from TestSupport; the
 * private helpers below open activities, read text views and insert rows through
 * MeasurementDatabase.insertArea. Each test starts from an empty table, since Robolectric gives
 * every test a fresh application. A screen started by another is opened with the Intent the first
 * one started, so extras travel as the app sends them.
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
import android.content.DialogInterface;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import app.listeners2.AreaRecord;
import app.listeners2.MeasurementDatabase;
import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.SphericalUtil;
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
public class AreaJobsTest {
    /**
     * Column positions used by the assertions: 0 id, 1 title, 2 notes, 3 longtitude, 4 latitude, 5
     * area, 6 area_real, 7 perimeter, 8 perimeter_real.
     */
    private static final String ROW = "SELECT id, title, notes, longtitude, latitude, area, area_real, perimeter, perimeter_real FROM table_area";

    @Test
    public void areaByTappingTheMapDrawsMeasuresAndSavesOneRow() {
        Find_area_by_clicking_on_map screen = open(Find_area_by_clicking_on_map.class, null);
        assertFalse(screen.progressDialog.isShowing());
        // Arguments are latitude, longitude pairs, as the saved lists below show: (0,0), (0,0.01),
        // (0.01,0.01).
        tap(screen, 0, 0, 0, 0.01, 0.01, 0.01);
        assertEquals(3, map(screen).getMarkers().size());
        // Two polylines join the three points in order, and the polygon appears only once there
        // are three points.
        assertEquals(2, map(screen).getPolylines().size());
        assertEquals(1, map(screen).getPolygons().size());
        String area = text(screen, R.id.area);
        assertTrue(area, area.endsWith("m²"));

        // Undo down to two points removes the polygon and empties the area text; tapping the same
        // point again must give back the same area text.
        screen.deleteLastPointFab.performClick();
        assertEquals(2, map(screen).getMarkers().size());
        assertEquals(0, map(screen).getPolygons().size());
        assertEquals("", text(screen, R.id.area));
        tap(screen, 0.01, 0.01);
        assertEquals(area, text(screen, R.id.area));

        screen.infoFab.performClick();
        idle();
        AlertDialog info = latestDialog();
        info.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertFalse(info.isShowing());

        screen.saveFab.performClick();
        idle();
        save(latestDialog(), "Field", "north");
        List<String> row = rows(screen, ROW).get(0);
        // subList(1, 5) is title, notes, longtitude and latitude; the coordinate lists are stored
        // as the text of a Java list.
        assertEquals(Arrays.asList("Field", "north", "[0.0, 0.01, 0.01]", "[0.0, 0.0, 0.01]"), row.subList(1, 5));
        // The area column holds the number without its unit, and this screen shows it with no
        // space before m².
        assertEquals(area, row.get(5) + "m²");
        assertEquals(text(screen, R.id.distance_text), row.get(7) + "m");
        assertTrue(screen.successText.getVisibility() == View.VISIBLE);
        // After a save neither the save button nor the undo button is enabled.
        assertFalse(screen.saveFab.isEnabled() || screen.deleteLastPointFab.isEnabled());
    }

    @Test
    public void areaListShowsSavedRowsAndATapOpensTheirDetails() {
        Display_all_areas empty = open(Display_all_areas.class, null);
        assertEquals("There are not saved areas and perimeters", text(empty, R.id.are_there_results));

        insert("Pond", 1000, "150.5");
        insert("Barn", 2000, "420");
        Display_all_areas list = open(Display_all_areas.class, null);
        // The default order puts the newer date_time first: Barn at 2000 before Pond at 1000.
        // Column 1 shows the stored area text.
        assertEquals(Arrays.asList("Barn", "Pond"), listed(list, 0));
        assertEquals(Arrays.asList("420", "150.5"), listed(list, 1));
        // Position 1 is Pond in that order.
        shadowOf((ListView) list.findViewById(R.id.list)).performItemClick(1);
        Intent details = shadowOf(list).getNextStartedActivity();
        assertEquals(Details_of_area.class.getName(), details.getComponent().getClassName());
        // The rows helper returns text, so the int extra is compared as a string.
        assertEquals(rows(list, "SELECT id FROM table_area WHERE title = 'Pond'").get(0).get(0),
                String.valueOf(details.getIntExtra("AREA_ID", -1)));
    }

    @Test
    public void areaDetailsDrawTheRowShowItsInfoOpenUpdateAndDelete() {
        insert("Pond", 1000, "150.5");
        insert("Barn", 2000, "420");
        Details_of_area details = details("Pond");
        assertFalse(details.progressDialog.isShowing());
        // The i-th latitude pairs with the i-th longitude: latitudes [1,1,2] and longitudes
        // [2,3,3] give (1,2), (1,3), (2,3).
        assertEquals(Arrays.asList(new LatLng(1, 2), new LatLng(1, 3), new LatLng(2, 3)),
                map(details).getPolygons().get(0).getPoints());
        // In default units the details screen puts a space between value and unit, unlike the
        // tapping screen.
        assertEquals(Arrays.asList("150.5 m²", "48.25 m"), texts(details.getWindow(), R.id.area, R.id.perimeter));

        details.detailsButton.performClick();
        idle();
        AlertDialog info = latestDialog();
        // Empty notes show as "-", and the date is the date_and_time text given to insert.
        assertEquals(Arrays.asList("Pond", "-", "150.5 m²", "48.25 m", "date 1000"),
                texts(info.getWindow(), R.id.title, R.id.notes, R.id.area, R.id.perimeter, R.id.date));
        info.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertFalse(info.isShowing());

        details.updateButton.performClick();
        Intent update = shadowOf(details).getNextStartedActivity();
        assertEquals(Update_area.class.getName(), update.getComponent().getClassName());
        assertEquals(details.recordId, update.getIntExtra("UPDATE_ID", -1));

        details.deleteButton.performClick();
        idle();
        // The delete confirmation is taken from ShadowAlertDialog; its OK deletes only the Pond
        // row.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(Arrays.asList(Arrays.asList("Barn")), rows(details, "SELECT title FROM table_area"));
        assertEquals(Display_all_areas.class.getName(), shadowOf(details).getNextStartedActivity().getComponent().getClassName());
        assertEquals("The area and the perimeter deleted successfully.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void areaUpdateRedrawsTheRowTakesTapsAndUndoAndSavesTheSameRow() {
        insert("Pond", 1000, "150.5");
        Details_of_area details = details("Pond");
        details.updateButton.performClick();
        // The update screen is built from the Intent the details screen started, so it gets the
        // same UPDATE_ID.
        Update_area update = open(Update_area.class, shadowOf(details).getNextStartedActivity());
        assertEquals(3, map(update).getMarkers().size());
        assertEquals(1, map(update).getPolygons().size());
        assertEquals(Arrays.asList("150.5 m²", "48.25 m"), texts(update.getWindow(), R.id.area, R.id.distance_text));

        // (2,2) adds a fourth marker; undo brings back the stored triangle with its polygon.
        tap(update, 2, 2);
        assertEquals(4, map(update).getMarkers().size());
        update.deleteLastButton.performClick();
        assertEquals(3, map(update).getMarkers().size());
        assertEquals(1, map(update).getPolygons().size());

        update.saveButton.performClick();
        idle();
        save(latestDialog(), "Pond 2", "dry");
        List<List<String>> saved = rows(update, ROW);
        assertEquals(1, saved.size());
        // One row with the same id: the update rewrote the row instead of adding one.
        assertEquals(String.valueOf(details.recordId), saved.get(0).get(0));
        assertEquals(Arrays.asList("Pond 2", "dry", "[2.0, 3.0, 3.0]", "[1.0, 1.0, 2.0]"), saved.get(0).subList(1, 5));
        List<LatLng> triangle = Arrays.asList(new LatLng(1, 2), new LatLng(1, 3), new LatLng(2, 3));
        // area_real must be within 1 m² of the spherical area of the stored triangle.
        assertEquals(SphericalUtil.computeArea(triangle), Double.parseDouble(saved.get(0).get(6)), 1);
        // 111195 m is one degree of arc on a sphere of radius 6371009 m; the sides are about one,
        // one and √2 degrees, about 379636 m in all. The 300 m margin allows for differences such
        // as the slightly shorter degree of longitude at latitude 1.
        assertEquals(111195 * (2 + Math.sqrt(2)), Double.parseDouble(saved.get(0).get(8)), 300);
    }

    @Test
    public void perimeterClosesTheRingAndTheSquareAreaShowsInThePreferredUnits() {
        // commit writes synchronously, so the screen created next reads these choices; the
        // assertions show they display km and ha.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("perimeter_unit", "0").putString("area_unit", "2").commit();
        Find_area_by_clicking_on_map screen = open(Find_area_by_clicking_on_map.class, null);
        // Two points 0.01° apart on the equator: 6371009 × 0.01 × π/180 ≈ 1111.95 m, shown as
        // 1.111km, so a pair is not closed into a ring.
        tap(screen, 0, 0, 0, 0.01);
        assertEquals("1.111km", text(screen, R.id.distance_text));
        // Four corners of a 0.01° square: 4 × 1111.95 m ≈ 4447.8 m, so the ring is closed back to
        // the first point.
        tap(screen, 0.01, 0.01, 0.01, 0);
        double rad = Math.toRadians(0.01);
        // Area of a latitude-longitude box on a sphere: R² × longitude span × (sin of top latitude
        // − sin of bottom latitude), spans in radians, bottom at 0.
        double square = 6371009.0 * 6371009.0 * rad * Math.sin(rad);
        assertEquals(4.4478, number(text(screen, R.id.distance_text), "km"), 0.001);
        // One hectare is 10000 m².
        assertEquals(square / 10000, number(text(screen, R.id.area), "ha"), 0.01);
        screen.deleteLastPointFab.performClick();
        // Three corners: two sides of 1111.95 m plus the closing diagonal of about 1572.5 m give
        // about 3796.4 m.
        assertEquals(3.7964, number(text(screen, R.id.distance_text), "km"), 0.001);
        // Tapping the fourth corner again restores the square before the save.
        tap(screen, 0.01, 0);
        screen.saveFab.performClick();
        idle();
        save(latestDialog(), "Square", "");
        List<String> row = rows(screen, ROW).get(0);
        // The saved real columns are in metres and m² whatever units are shown.
        assertEquals(square, Double.parseDouble(row.get(6)), 1);
        assertEquals(4447.8, Double.parseDouble(row.get(8)), 0.5);

        insert("Pond", 1000, "150.5");
        Details_of_area details = details("Pond");
        // 150.5 m² is 0.01505 ha and 48.25 m is 0.04825 km; both show with three decimals.
        assertEquals(Arrays.asList("0.015 ha", "0.048 km"), texts(details.getWindow(), R.id.area, R.id.perimeter));
        details.updateButton.performClick();
        Update_area update = open(Update_area.class, shadowOf(details).getNextStartedActivity());
        assertEquals(Arrays.asList("0.015 ha", "0.048 km"), texts(update.getWindow(), R.id.area, R.id.distance_text));
        // Adding (2,2) makes the one-degree cell (1,2), (1,3), (2,3), (2,2): four sides near 111.2
        // km give about 444.8 km, and 111195² m² is about 1236000 ha.
        tap(update, 2, 2);
        assertEquals(444.8, number(text(update, R.id.distance_text), "km"), 0.5);
        assertEquals(1236000, number(text(update, R.id.area), "ha"), 1000);
    }

    @Test
    public void emptyTitleKeepsEachSaveDialogOpenAndCancelSavesNothing() {
        Find_area_by_clicking_on_map screen = open(Find_area_by_clicking_on_map.class, null);
        tap(screen, 0, 0, 0, 0.01, 0.01, 0.01);
        screen.saveFab.performClick();
        idle();
        AlertDialog dialog = latestDialog();
        save(dialog, "", "notes");
        // input_distance is the title field; the error is set on it and OK leaves the dialog open.
        assertEquals("Please complete the title.", ((EditText) dialog.findViewById(R.id.input_distance)).getError());
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertFalse(dialog.isShowing());
        // Cancel writes no row and leaves the save button enabled.
        assertEquals(0, rows(screen, ROW).size());
        assertTrue(screen.saveFab.isEnabled());

        insert("Pond", 1000, "150.5");
        Details_of_area details = details("Pond");
        details.updateButton.performClick();
        Update_area update = open(Update_area.class, shadowOf(details).getNextStartedActivity());
        update.saveButton.performClick();
        idle();
        dialog = latestDialog();
        // The update dialog starts with the stored title filled in.
        assertEquals("Pond", ((EditText) dialog.findViewById(R.id.input_distance)).getText().toString());
        save(dialog, "", "notes");
        assertEquals("Please complete the title.", ((EditText) dialog.findViewById(R.id.input_distance)).getError());
        assertTrue(dialog.isShowing());
        // The row still holds the inserted title and empty notes.
        assertEquals(Arrays.asList(Arrays.asList("Pond", "")), rows(update, "SELECT title, notes FROM table_area"));
    }

    @Test
    public void eachSortItemOrdersTheAreaListAsItsQuerySays() {
        insert("Field", 1000, "150.5");
        insert("Barn", 2000, "420");
        insert("Pond", 3000, "310.25");
        Display_all_areas list = open(Display_all_areas.class, null);
        int[] items = {R.id.oldest_records_first, R.id.area_desc, R.id.area_asc, R.id.alphabetically_a_z,
            R.id.alphabetically_z_a, R.id.newest_records_first};
        // Dates 1000, 2000 and 3000 give the oldest and newest orders; areas 150.5, 420 and 310.25
        // give the two area orders.
        String[][] orders = {{"Field", "Barn", "Pond"}, {"Barn", "Pond", "Field"}, {"Field", "Pond", "Barn"},
            {"Barn", "Field", "Pond"}, {"Pond", "Field", "Barn"}, {"Pond", "Barn", "Field"}};
        for (int i = 0; i < items.length; i++) {
            shadowOf(list).clickMenuItem(items[i]);
            assertEquals(Arrays.asList(orders[i]), listed(list, 0));
        }
        // The last item left the list newest first, so position 2 is Field.
        shadowOf((ListView) list.findViewById(R.id.list)).performItemClick(2);
        Intent details = shadowOf(list).getNextStartedActivity();
        assertEquals(rows(list, "SELECT id FROM table_area WHERE title = 'Field'").get(0).get(0),
                String.valueOf(details.getIntExtra("AREA_ID", -1)));
    }

    @Test
    public void updateWithoutNewPointsKeepsTheStoredValuesAndTheId() {
        insert("Pond", 1000, "150.5");
        Details_of_area details = details("Pond");
        details.updateButton.performClick();
        Update_area update = open(Update_area.class, shadowOf(details).getNextStartedActivity());
        update.saveButton.performClick();
        idle();
        save(latestDialog(), "Pond", "kept");
        // With no new taps the stored area and perimeter texts are written back unchanged and the
        // id is kept.
        assertEquals(Arrays.asList(Arrays.asList(String.valueOf(details.recordId), "Pond", "kept", "150.5", "48.25")),
                rows(update, "SELECT id, title, notes, area, perimeter FROM table_area"));
        assertTrue(update.successTextView.getVisibility() == View.VISIBLE);
        // After a save a tap adds no marker, and Back then starts the area list.
        tap(update, 2, 2);
        assertEquals(3, map(update).getMarkers().size());
        update.onBackPressed();
        assertEquals(Display_all_areas.class.getName(), shadowOf(update).getNextStartedActivity().getComponent().getClassName());
    }

    /** The same point tapped twice adds no perimeter, and undo after it still measures, on both tapping screens. */
    @Test
    public void aRepeatedPointAddsNoPerimeterAndUndoAfterItStillMeasures() {
        Find_area_by_clicking_on_map screen = open(Find_area_by_clicking_on_map.class, null);
        // (0.08,0) is tapped twice: the repeat adds 0 m, and the ring out to (0.08,0.01) and back
        // makes about 2 × 1111.9 m ≈ 2223.9 m.
        tap(screen, 0.08, 0, 0.08, 0, 0.08, 0.01);
        assertEquals(2223.9, number(text(screen, R.id.distance_text), "m"), 0.4);
        screen.deleteLastPointFab.performClick();
        // Undo leaves two equal points, so the perimeter is about 0 m.
        assertEquals(0, number(text(screen, R.id.distance_text), "m"), 0.2);

        insert("Pond", 1000, "150.5");
        Details_of_area details = details("Pond");
        details.updateButton.performClick();
        Update_area update = open(Update_area.class, shadowOf(details).getNextStartedActivity());
        tap(update, 0.08, 3);
        double before = number(text(update, R.id.distance_text), "m");
        // Undo removes (0.08,4) and leaves the repeated (0.08,3), which adds nothing, so the
        // perimeter must equal the value read before.
        tap(update, 0.08, 3, 0.08, 4);
        update.deleteLastButton.performClick();
        assertEquals(before, number(text(update, R.id.distance_text), "m"), 0.2);
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup takes the activity through create, start, post-create, resume and visible before
        // idle is called.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    private static String text(Activity activity, int id) {
        return texts(activity.getWindow(), id).get(0);
    }

    private static List<String> texts(Window window, int... ids) {
        List<String> out = new ArrayList<>();
        for (int id : ids) {
            out.add(((TextView) window.findViewById(id)).getText().toString());
        }
        return out;
    }

    /** The number of a shown value that ends with this unit. */
    private static double number(String shown, String unit) {
        assertTrue(shown, shown.endsWith(unit));
        // Trimming lets both "150.5 m²" and "1.111km" parse; a value without the unit fails the
        // assertion first.
        return Double.parseDouble(shown.substring(0, shown.length() - unit.length()).trim());
    }

    /** A table_area row through the app's insert: a triangle (1,2) (1,3) (2,3), perimeter 48.25 m, date "date N". */
    private static void insert(String title, long time, String area) {
        // A new MeasurementDatabase on the test application reaches the same table the screens
        // read.
        new MeasurementDatabase(RuntimeEnvironment.getApplication()).insertArea(new AreaRecord(time, "date " + time, title, "",
                "[2.0, 3.0, 3.0]", "[1.0, 1.0, 2.0]", area, Double.parseDouble(area), "48.25", 48.25));
    }

    /** Opens the area list, taps the row with this title and opens the details screen that starts. */
    private static Details_of_area details(String title) {
        Display_all_areas list = open(Display_all_areas.class, null);
        // The list position is the title's index among the shown titles, so it follows the current
        // sort order.
        shadowOf((ListView) list.findViewById(R.id.list)).performItemClick(listed(list, 0).indexOf(title));
        return open(Details_of_area.class, shadowOf(list).getNextStartedActivity());
    }

    /** One column of the shown list: 0 titles, 1 areas. */
    private static List<String> listed(Display_all_areas list, int column) {
        ListView view = list.findViewById(R.id.list);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < view.getAdapter().getCount(); i++) {
            // getView with a null convert view builds each row's view, so every row is read, not
            // only those on screen.
            View item = view.getAdapter().getView(i, null, view);
            out.add(((TextView) item.findViewById(column == 0 ? R.id.title : R.id.area)).getText().toString());
        }
        return out;
    }

    /** Types title and notes into a shown save dialog and presses OK. */
    private static void save(AlertDialog dialog, String title, String notes) {
        ((EditText) dialog.findViewById(R.id.input_distance)).setText(title);
        ((EditText) dialog.findViewById(R.id.input_notes)).setText(notes);
        // OK runs the save listener; idle comes before the caller checks rows or dialog state.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }
}
