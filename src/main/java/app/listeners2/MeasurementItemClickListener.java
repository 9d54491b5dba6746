/*
 * Opens the details screen for a tapped row of the saved-distances list, passing the row's _id as
 * DISTANCE_ID together with a fixed id_for_display_all extra.
 */
package app.listeners2;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.obtatra.advanced_measurement_tool.Details_of_measurement;
import com.obtatra.advanced_measurement_tool.Display_all_measurements;

public final class MeasurementItemClickListener implements AdapterView.OnItemClickListener {
    public final int kind;
    public final Display_all_measurements activity;

    public MeasurementItemClickListener(Display_all_measurements activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Case 0 and the default build the same Intent, so kind has no effect on the result.
        switch (this.kind) {
            case 0 ->{
                Intent detailsIntent = new Intent(activity.getApplicationContext(), Details_of_measurement.class);
                detailsIntent.putExtra("id_for_display_all", "id_for_display_all");
                // The id comes from the activity's shared cursor at its current position, not from
                // position or id, so the cursor must already be on the tapped row; a missing _id
                // column makes getColumnIndexOrThrow throw IllegalArgumentException.
                detailsIntent.putExtra("DISTANCE_ID", activity.cursor.getInt((activity.cursor.getColumnIndexOrThrow("_id"))));
                activity.startActivity(detailsIntent);
            }
            default ->{
                Intent detailsIntent = new Intent(activity.getApplicationContext(), Details_of_measurement.class);
                detailsIntent.putExtra("id_for_display_all", "id_for_display_all");
                detailsIntent.putExtra("DISTANCE_ID", activity.cursor.getInt((activity.cursor.getColumnIndexOrThrow("_id"))));
                activity.startActivity(detailsIntent);
            }
        }


    }
}
