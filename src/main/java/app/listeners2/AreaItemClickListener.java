/*
 * Opens the details screen for a tapped row of the saved-areas list, passing the row's _id as
 * AREA_ID together with a fixed id_for_display_all extra.
 */
package app.listeners2;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.obtatra.advanced_measurement_tool.Details_of_area;
import com.obtatra.advanced_measurement_tool.Display_all_areas;

public final class AreaItemClickListener implements AdapterView.OnItemClickListener {
    public final int kind;
    public final Display_all_areas activity;

    public AreaItemClickListener(Display_all_areas activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Both branches build the same Intent, so kind does not change the outcome.
        switch (this.kind) {
            case 0 ->{
                Intent intent = new Intent(activity.getApplicationContext(), Details_of_area.class);
                intent.putExtra("id_for_display_all", "id_for_display_all");
                // Reads _id from the activity's shared cursor at its current position, not from
                // position or id, so the cursor must already sit on the tapped row;
                // getColumnIndexOrThrow throws IllegalArgumentException if the column is absent.
                intent.putExtra("AREA_ID", activity.cursor.getInt(activity.cursor.getColumnIndexOrThrow("_id")));
                activity.startActivity(intent);
            }
            default ->{
                Intent intent = new Intent(activity.getApplicationContext(), Details_of_area.class);
                intent.putExtra("id_for_display_all", "id_for_display_all");
                intent.putExtra("AREA_ID", activity.cursor.getInt(activity.cursor.getColumnIndexOrThrow("_id")));
                activity.startActivity(intent);
            }
        }




    }
}
