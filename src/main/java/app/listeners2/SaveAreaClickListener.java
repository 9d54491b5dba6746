package app.listeners2;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;
import com.obtatra.advanced_measurement_tool.R;
import com.obtatra.advanced_measurement_tool.Update_area;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * kind 0 checks the title and, if one is given, writes the current area back to its table_area
 * row. Any other kind cancels the dialog without saving.
 */
public final class SaveAreaClickListener implements View.OnClickListener {
    public final int kind;
    public final SaveDialogShowListener holder;

    public SaveAreaClickListener(SaveDialogShowListener holder, int kind) {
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

                if (valid == true) {

                    Update_area area = (Update_area) holder.owner;
                    area.longitudesText = area.longitudes.toString();
                    area.latitudesText = area.latitudes.toString();

                    // With no undo, the stored text values are reused; after an undo, the
                    // recomputed fields are used. A negative count runs neither branch and keeps
                    // the earlier strings.
                    if (area.editCount == 0) {
                        // Throws NumberFormatException if the text is not a decimal number.
                        // stripTrailingZeros and then toPlainString turn "12.500" into "12.5", and
                        // "1200.00" into "1200" rather than "1.2E+3".
                        BigDecimal area_double = new BigDecimal(area.areaText);
                        BigDecimal perimeter_double = new BigDecimal(area.perimeterText);
                        area.areaString = area_double.stripTrailingZeros().toPlainString();
                        area.perimeterString = perimeter_double.stripTrailingZeros().toPlainString();
                    } else if (area.editCount > 0) {
                        area.areaString = area.computeArea();
                        area.perimeterString = area.perimeterMeters.stripTrailingZeros().toPlainString();
                    }

                    area.enteredTitle = enteredTitle;
                    area.enteredNotes = notesText;

                    Long date_sd = System.currentTimeMillis();

                    DateFormat simple = new SimpleDateFormat("dd MMMM yyyy HH:mm:ss", Locale.getDefault());
                    // The round trip through BigInteger gives back the same millisecond value.
                    // date_time stores that raw number and date_and_time the text in the device
                    // locale.
                    BigInteger bi = new BigInteger(date_sd.toString());
                    long date_sd_long = bi.longValue();

                    Date dateSD2 = new Date(date_sd_long);
                    // These parse the strings built above, so each text column and its _real
                    // column hold the same value.
                    double area_double_id = Double.parseDouble(area.areaString);
                    double perimeter_double_id = Double.parseDouble(area.perimeterString);

                    SQLiteOpenHelper mydatabasehelper = area.dbHelper;
                    int id = area.recordId;
                    long date_time = date_sd;
                    String date_and_time = simple.format(dateSD2);
                    String title = area.enteredTitle;
                    String notes = area.enteredNotes;
                    String longtitude = area.longitudesText;
                    String latitude = area.latitudesText;
                    String area_text = area.areaString;
                    Double area_real = area_double_id;
                    String perimeter_text = area.perimeterString;
                    Double perimeter_real = perimeter_double_id;

                    SQLiteDatabase database = mydatabasehelper.getWritableDatabase();
                    ContentValues cv = new ContentValues();
                    cv.put("date_time", date_time);
                    cv.put("date_and_time", date_and_time);
                    cv.put("title", title);
                    cv.put("notes", notes);
                    cv.put("longtitude", longtitude);
                    cv.put("latitude", latitude);
                    cv.put("area", area_text);
                    cv.put("area_real", area_real);
                    cv.put("perimeter", perimeter_text);
                    cv.put("perimeter_real", perimeter_real);

                    //Κάνε UPDATE τα στοιχεία στο ID=id
                    String whereClause = "id = ?";
                    // An id with no row updates nothing and raises no error, and the success
                    // message below still shows.
                    database.update("table_area", cv, whereClause, new String[]{String.valueOf(id)});

                    CharSequence text_perimeter_area = "The area and the perimeter updated successfully.";
                    Snackbar messageBar = Snackbar.make(area.drawerLayout, text_perimeter_area, Snackbar.LENGTH_LONG);
                    messageBar.setDuration(Snackbar.LENGTH_LONG);
                    area.snackbar = messageBar;
                    // The bar is kept in snackbar and its view i is restyled: green
                    // background, white text of size 16.
                    int greenColor = Color.parseColor("#22b14c");
                    View view_mapclick = area.snackbar.getView();
                    view_mapclick.setBackgroundColor(greenColor);
                    TextView sbtv_mapclick = view_mapclick.findViewById(R.id.snackbar_text);
                    sbtv_mapclick.setTextSize(16);
                    sbtv_mapclick.setTextColor(Color.WHITE);
                    area.snackbar.show();

                    // Both buttons are disabled after a save, so this screen cannot save the same
                    // edit again or remove a point.
                    area.saveButton.setEnabled(false);
                    area.saveButton.setColorDisabled(Color.rgb(16, 109, 209));
                    area. deleteLastButton.setEnabled(false);
                    area.deleteLastButton.setColorDisabled(Color.rgb(255, 0, 0));

                    area.isFrozen = true;
                    area.successTextView.setVisibility(View.VISIBLE);

                    area.openListOnBack = true;
                    // Null when nothing was set or after ListenerAdapter.l cleared it.
                    if (area.interstitialAd != null) {
                        area.interstitialAd.show(area);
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
