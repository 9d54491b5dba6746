package app.listeners2;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;
import com.obtatra.advanced_measurement_tool.R;
import com.obtatra.advanced_measurement_tool.Update_distance;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * kind 0 checks the title and, if one is given, writes the current distance back to its
 * table_distance row. Any other kind cancels the dialog without saving.
 */
public final class SaveDistanceClickListener implements View.OnClickListener {
    public final int kind;
    public final SaveDialogShowListener holder;

    public SaveDistanceClickListener(SaveDialogShowListener holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0 -> {
                String enteredTitle = holder.titleField.getText().toString();
                boolean valid = true;

                // matches("") rejects only the empty string, so a title made of spaces passes. A
                // later valid try clears the error.
                if (enteredTitle.matches("")) {
                    holder.titleField.setError("Please complete the title.");
                    valid = false;
                } else {
                    holder.titleField.setError(null);
                }
                String notesText = holder.notesField.getText().toString();

                if (valid) {

                    Update_distance distance = (Update_distance) holder.owner;
                    distance.longitudesText = distance.longitudes.toString();
                    distance.latitudesText = distance.latitudes.toString();

                    // With no undo, the stored text is reused; after an undo, distanceMetres is
                    // used. A negative count runs neither branch and keeps the earlier distanceMetersText.
                    if (distance.editCount == 0) {
                        // Throws NumberFormatException if the text is not a decimal number.
                        // "12.500" becomes "12.5", and "1200.00" becomes "1200" rather than
                        // "1.2E+3".
                        BigDecimal distance_double = new BigDecimal(distance.storedDistance);
                        distance.distanceMetersText = distance_double.stripTrailingZeros().toPlainString();
                    } else if (distance.editCount > 0) {
                        distance.distanceMetersText = distance.distanceMetres.stripTrailingZeros().toPlainString();
                    }

                    distance.enteredTitle = enteredTitle;
                    distance.enteredNotes = notesText;

                    Long date_sd = System.currentTimeMillis();
                    // Parsed from distanceMetersText, so the distance and distance_real columns hold the
                    // same value.
                    distance.distanceMetersValue = Double.parseDouble(distance.distanceMetersText);

                    DateFormat simple = new SimpleDateFormat("dd MMMM yyyy HH:mm:ss", Locale.getDefault());
                    // The round trip through BigInteger gives back the same millisecond value.
                    // date_time stores that raw number and date_and_time the text in the device
                    // locale.
                    BigInteger bi = new BigInteger(date_sd.toString());
                    long date_sd_long = bi.longValue();

                    Date dateSD2 = new Date(date_sd_long);

                    SQLiteOpenHelper mydatabasehelper = distance.databaseHelper;
                    int id = distance.recordId;
                    long date_time = date_sd;
                    String date_and_time = simple.format(dateSD2);
                    String title = distance.enteredTitle;
                    String notes = distance.enteredNotes;
                    String longtitude = distance.longitudesText;
                    String latitude = distance.latitudesText;
                    String distance_text = distance.distanceMetersText;
                    Double area_real = distance.distanceMetersValue;

                    SQLiteDatabase database = mydatabasehelper.getWritableDatabase();
                    ContentValues cv = new ContentValues();
                    cv.put("date_time", date_time);
                    cv.put("date_and_time", date_and_time);
                    cv.put("title", title);
                    cv.put("notes", notes);
                    cv.put("longtitude", longtitude);
                    cv.put("latitude", latitude);
                    cv.put("distance", distance_text);
                    // distance_real receives lastValue, whatever the local variable is called.
                    cv.put("distance_real", area_real);

                    //Κάνε UPDATE τα στοιχεία στο ID=id
                    String whereClause = "id = ?";
                    // An id with no row updates nothing and raises no error, and the success
                    // message below still shows.
                    database.update("table_distance", cv, whereClause, new String[]{String.valueOf(id)});

                    CharSequence text = "The distance updated successfully.";
                    Snackbar messageBar = Snackbar.make(distance.drawerLayout, text, Snackbar.LENGTH_LONG);
                    messageBar.setDuration(Snackbar.LENGTH_LONG);
                    distance.snackbar = messageBar;
                    int greenColor = Color.parseColor("#22b14c");
                    View view_mapclick = distance.snackbar.getView();
                    view_mapclick.setBackgroundColor(greenColor);
                    TextView sbtv_mapclick = view_mapclick.findViewById(R.id.snackbar_text);
                    sbtv_mapclick.setTextSize(16);
                    sbtv_mapclick.setTextColor(Color.WHITE);
                    distance.snackbar.show();

                    // Both buttons are disabled after a save, so this screen cannot save the same
                    // edit again or undo a point.
                    distance.saveBt.setEnabled(false);
                    distance.saveBt.setColorDisabled(Color.rgb(16, 109, 209));
                    distance.deleteBt.setEnabled(false);
                    distance.deleteBt.setColorDisabled(Color.rgb(255, 0, 0));

                    distance.isSaved = true;
                    distance.successText.setVisibility(View.VISIBLE);

                    distance.returnToListOnBack = true;
                    // Null when nothing was set or after ListenerAdapter.l cleared it.
                    if (distance.interstitialAd != null) {
                        distance.interstitialAd.show(distance);
                    }

                    holder.dialog.dismiss();

                }
            }
            default -> {
                holder.dialog.cancel();
            }
        }

    }

}
