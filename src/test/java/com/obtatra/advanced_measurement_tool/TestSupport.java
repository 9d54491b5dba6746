package com.obtatra.advanced_measurement_tool;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.database.Cursor;
import android.os.Looper;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import app.listeners2.MeasurementDatabase;
import com.google.android.gms.maps.model.LatLng;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import mapsetup.ScreenTarget;
import org.robolectric.shadows.ShadowDialog;

/** Shared steps of the screen tests. Robolectric's main looper is paused: idle after show()/post(). */
final class TestSupport {
    private TestSupport() {
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    /** The stand-in map of a screen's map fragment. */
    static androidx.activity.result.GoogleMap map(FragmentActivity activity) {
        return ((ScreenTarget) activity.getSupportFragmentManager().findFragmentById(R.id.fragment)).map();
    }

    /** Taps the map at each point in turn, as a person would. */
    static void tap(FragmentActivity activity, double... latLngPairs) {
        for (int i = 0; i < latLngPairs.length; i += 2) {
            map(activity).performClick(new LatLng(latLngPairs[i], latLngPairs[i + 1]));
            idle();
        }
    }

    static AlertDialog latestDialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Rows of a query on the app's database, each row as its column values in order. */
    static List<List<String>> rows(Activity activity, String sql, String... args) {
        List<List<String>> rows = new ArrayList<>();
        try (MeasurementDatabase database = new MeasurementDatabase(activity);
             Cursor cursor = database.getReadableDatabase().rawQuery(sql, args)) {
            while (cursor.moveToNext()) {
                List<String> row = new ArrayList<>();
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    row.add(cursor.getString(i));
                }
                rows.add(row);
            }
        }
        return rows;
    }
}
