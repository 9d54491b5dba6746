/*
 * Handles a click on the area save button of Find_area_in_real_time by opening a dialog that asks
 * for a title and notes. onClick must run first: it fills activity and database, which stay null
 * until then, and hands this object to SaveDialogClickListener in mode 1. That listener writes the
 * coordinates, title, notes, perimeter and area back through the setters here, then reads them
 * through the getters to build the table_area row.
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

import com.obtatra.advanced_measurement_tool.Find_area_in_real_time;
import com.obtatra.advanced_measurement_tool.R;

import java.math.BigDecimal;

public final class RealTimeAreaSaveListener extends AppCompatActivity implements View.OnClickListener {

    private Find_area_in_real_time activity;
    private String area;
    /**
     * Perimeter in kilometres, summed leg by leg by SaveDialogClickListener; a fresh object starts
     * at 0.
     */
    public double perimeter;
    /**
     * Perimeter in metres, truncated to three decimals before it is saved.
     */
    private BigDecimal perimeterMetres = new BigDecimal(0);
    private MeasurementDatabase database;
    private Context context;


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
     * CharSequence.
     */
    public String getSavedTitle() {
        return title;
    }

    /**
     * Overloads Activity.setTitle(CharSequence); a call with a String argument resolves to this
     * method.
     */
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
    public Find_area_in_real_time getActivity() {
        return activity;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public MeasurementDatabase getDatabase() {
        return database;
    }

    public void setPerimeter(double perimeter) {
        this.perimeter = perimeter;
    }

    public double getPerimeter() {
        return perimeter;
    }


    public void setPerimeterMetres(BigDecimal perimeterMetres) {
        this.perimeterMetres = perimeterMetres;
    }

    public BigDecimal getPerimeterMetres() {
        return perimeterMetres;
    }

    public String getArea() {
        return area;
    }

    @Override
    public void onClick(View view) {


        // The view's context must be a Find_area_in_real_time, or the cast throws
        // ClassCastException. A new MeasurementDatabase is made on every click.
        context = view.getContext();
        activity = (Find_area_in_real_time) context;
        database = new MeasurementDatabase(context);

        LayoutInflater inflater = LayoutInflater.from(context);
        View subView = inflater.inflate(R.layout.custom_dialog_stop_and_save_area, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(subView);
        final EditText titleInput = subView.findViewById(R.id.input_title);
        titleInput.setTextColor(Color.BLACK);
        titleInput.setHintTextColor(Color.GRAY);
        final EditText notesInput = subView.findViewById(R.id.input_notes);
        notesInput.setTextColor(Color.BLACK);
        notesInput.setHintTextColor(Color.GRAY);

        // Not cancelable, so back or a touch outside cannot close the dialog; only OK or Cancel
        // does. OK saves in area mode 1.
        builder.setCancelable(false)
                .setPositiveButton("OK", new SaveDialogClickListener(this, titleInput, notesInput, 1))
                .setNegativeButton("Cancel", new CancelClickListener(4, this));

        AlertDialog alert = builder.create();
        alert.show();
    }

}
