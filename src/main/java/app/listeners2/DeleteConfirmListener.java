/*
 * Confirms a delete from a details screen. It removes the row whose id equals itemId, restarts the
 * matching list screen in a fresh task, shows a toast and shows an interstitial ad if one is
 * loaded. Kind 0 works on table_area through a Details_of_area target, and any other kind works on
 * table_distance through a Details_of_measurement target. The activity is reached through the
 * target field of the ClickDispatcher passed in as listener.
 */
package app.listeners2;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.Toast;

import app.listeners.ClickDispatcher;

import com.obtatra.advanced_measurement_tool.Details_of_area;
import com.obtatra.advanced_measurement_tool.Details_of_measurement;
import com.obtatra.advanced_measurement_tool.Display_all_areas;
import com.obtatra.advanced_measurement_tool.Display_all_measurements;

public final class DeleteConfirmListener implements DialogInterface.OnClickListener {

    public final int kind;
    public final View.OnClickListener listener;
    /**
     * Primary key of the row to delete; it is bound as a string argument to the id = ? clause.
     */
    public final int itemId;

    public DeleteConfirmListener(View.OnClickListener listener, int itemId, int kind) {
        this.kind = kind;
        this.listener = listener;
        this.itemId = itemId;
    }


    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {

        switch (this.kind) {
            case 0 -> {
                // The listener must be a ClickDispatcher whose target is the matching details
                // activity, or these casts throw ClassCastException.
                ClickDispatcher clickDispatcher = (ClickDispatcher) listener;

                SQLiteDatabase database = ((Details_of_area) clickDispatcher.target).databaseHelper.getWritableDatabase();
                String whereClause = "id = ?";
                // An id that matches no row deletes nothing, yet the list is still reopened and
                // the success toast is still shown.
                database.delete("table_area", whereClause, new String[]{String.valueOf(itemId)});
                database.close();

                openAreaListAfterDelete(clickDispatcher);
            }
            default -> {
                ClickDispatcher clickDispatcher = (ClickDispatcher) listener;

                SQLiteDatabase database = ((Details_of_measurement) clickDispatcher.target).databaseHelper.getWritableDatabase();
                String whereClause = "id = ?";
                database.delete("table_distance", whereClause, new String[]{String.valueOf(itemId)});
                database.close();

                openDistanceListAfterDelete(clickDispatcher);
            }
        }


    }


    private void openAreaListAfterDelete(ClickDispatcher dispatcher) {
        Details_of_area details = (Details_of_area) dispatcher.target;
        Intent listIntent = new Intent(details.getApplicationContext(), Display_all_areas.class);
        // NEW_TASK together with CLEAR_TASK ends the current task, details screen included, so
        // Back from the list cannot return to the deleted record.
        listIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        details.startActivity(listIntent);
        // Uses the application context, so the toast does not depend on the details activity that
        // the task reset is ending.
        Toast.makeText(details.getApplicationContext(), "The area and the perimeter deleted successfully.", Toast.LENGTH_LONG).show();

        Details_of_area activity = (Details_of_area) dispatcher.target;
        // Skipped when no ad was stored or when a failed load cleared the field.
        if (activity.interstitialAd != null) {
            activity.interstitialAd.show(activity);
        }
    }


    private void openDistanceListAfterDelete(ClickDispatcher dispatcher) {
        Details_of_measurement details = (Details_of_measurement) dispatcher.target;
        Intent listIntent = new Intent(details.getApplicationContext(), Display_all_measurements.class);
        // Same task reset as the area path, but landing on the measurements list.
        listIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        details.startActivity(listIntent);
        Toast.makeText(details.getApplicationContext(), "The distance deleted successfully.", Toast.LENGTH_LONG).show();

        Details_of_measurement activity = (Details_of_measurement) dispatcher.target;
        if (activity.interstitialAd != null) {
            activity.interstitialAd.show(activity);
        }
    }


}
