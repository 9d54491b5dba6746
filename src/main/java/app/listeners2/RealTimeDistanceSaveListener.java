/*
 * Handles a click on the distance save button of Find_distance_in_real_time by opening a dialog
 * for a title and notes. onClick sets context, activity and database, all null before it runs. It
 * then passes this object to SaveDialogClickListener in mode 0, which stores the coordinates,
 * title, notes and summed distance here through the setters and reads them back to insert a
 * table_distance row.
 */
package app.listeners2;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import app.dialogs.CancelClickListener;
import androidx.appcompat.app.AppCompatActivity;

import com.obtatra.advanced_measurement_tool.Find_distance_in_real_time;
import com.obtatra.advanced_measurement_tool.R;

public final class RealTimeDistanceSaveListener extends AppCompatActivity implements View.OnClickListener {

    private Context context;

    public MeasurementDatabase getDatabase() {
        return database;
    }

    private MeasurementDatabase database;

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    /**
     * Path length in kilometres; SaveDialogClickListener resets it to 0 and sums it again on each
     * save.
     */
    private double distance;

    public Find_distance_in_real_time getActivity() {
        return activity;
    }

    private Find_distance_in_real_time activity;

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    private String longitude;
    private String latitude;

    /**
     * Named getSavedTitle so it does not clash with Activity.getTitle(), which returns
     * CharSequence; setTitle(String) likewise sits beside Activity's setTitle(CharSequence).
     */
    public String getSavedTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }


    private String title;

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    private String notes;

    @Override
    public void onClick(View view) {

        // The view's context must be a Find_distance_in_real_time, or the cast throws
        // ClassCastException. A new MeasurementDatabase is opened on each click.
        context = view.getContext();
        activity = (Find_distance_in_real_time) context;
        database = new MeasurementDatabase(context);

        LayoutInflater inflater = LayoutInflater.from(context);
        View subView = inflater.inflate(R.layout.custom_dialog_stop_and_save_distance, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(subView);
        final EditText titleInput = subView.findViewById(R.id.input_title);
        titleInput.setTextColor(Color.BLACK);
        titleInput.setHintTextColor(Color.GRAY);
        final EditText notesInput = subView.findViewById(R.id.input_notes);
        notesInput.setTextColor(Color.BLACK);
        notesInput.setHintTextColor(Color.GRAY);

        // Not cancelable, so only OK or Cancel closes the dialog; OK saves in distance mode 0.
        builder.setCancelable(false)
                .setPositiveButton("OK", new SaveDialogClickListener(this, titleInput, notesInput, 0))
                .setNegativeButton("Cancel", new CancelClickListener(3, this));

        AlertDialog alert = builder.create();
        alert.show();
    }

}
