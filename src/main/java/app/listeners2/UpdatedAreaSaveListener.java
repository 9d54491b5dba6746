/*
 * Handles the buttons of the save dialog on the area-editing screen. Kind 0 checks that a title
 * was entered, settles the area and perimeter strings and writes the record back to table_area by
 * recordId. It then shows a styled Snackbar, disables the save and delete-last buttons, marks the
 * screen saved, may show an interstitial ad and dismisses the dialog. Any other kind cancels the
 * dialog. The dialog fields and the owning activity come from the SaveDialogShowListener passed
 * in.
 */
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

public final class UpdatedAreaSaveListener implements View.OnClickListener {
    public final int kind;
    /**
     * Supplies titleField, notesField, dialog and owner; owner must be an Update_area, or the cast
     * in kind 0 throws ClassCastException.
     */
    public final SaveDialogShowListener holder;

    public UpdatedAreaSaveListener(SaveDialogShowListener holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0 -> {
                String enteredTitle = holder.titleField.getText().toString();
                boolean valid = true;

                if (enteredTitle.matches("")) {
                    holder.titleField.setError("Please complete the title.");
                    // An invalid title keeps the dialog open with the error shown, because only
                    // the valid path dismisses it.
                    valid = false;
                } else {
                    // Clears an error left by an earlier failed attempt.
                    holder.titleField.setError(null);
                }
                // Notes are optional and saved exactly as typed, even when empty.
                String notesText = holder.notesField.getText().toString();

                if (valid == true) {

                    Update_area activity = (Update_area) holder.owner;
                    // The coordinate lists are stored as the text their toString produces.
                    activity.longitudesText = activity.longitudes.toString();
                    activity.latitudesText = activity.latitudes.toString();

                    // With no edit, the stored text values are reused; after a tap or an undo, the
                    // recomputed fields are used. A negative count runs neither branch and keeps
                    // the earlier strings.
                    if (activity.editCount == 0) {
                        // new BigDecimal throws NumberFormatException if the stored text is not
                        // decimal. Stripping zeros turns 12.500 into 12.5, and toPlainString keeps
                        // 100, which strips to 1E+2, written as 100.
                        BigDecimal storedArea = new BigDecimal(activity.areaText);
                        BigDecimal storedPerimeter = new BigDecimal(activity.perimeterText);
                        activity.areaString = storedArea.stripTrailingZeros().toPlainString();
                        activity.perimeterString = storedPerimeter.stripTrailingZeros().toPlainString();
                    } else if (activity.editCount > 0) {
                        // computeArea must return numeric text, since Double.parseDouble below
                        // reads it.
                        activity.areaString = activity.computeArea();
                        activity.perimeterString = activity.perimeterMeters.stripTrailingZeros().toPlainString();
                    }

                    activity.enteredTitle = enteredTitle;
                    activity.enteredNotes = notesText;

                    // One timestamp feeds both the numeric date_time column and the formatted
                    // date_and_time text, so the two agree.
                    Long now = System.currentTimeMillis();

                    // Month names follow the device locale, so date_and_time text varies by
                    // language while date_time stays numeric.
                    DateFormat dateFormat = new SimpleDateFormat("dd MMMM yyyy HH:mm:ss", Locale.getDefault());
                    // The round trip through BigInteger yields the same millisecond value as now.
                    BigInteger millisNumber = new BigInteger(now.toString());
                    long millis = millisNumber.longValue();

                    Date date = new Date(millis);
                    // Parsed from the same strings that are stored, so area and area_real match;
                    // non-numeric text throws NumberFormatException here, before any write.
                    double areaNumber = Double.parseDouble(activity.areaString);
                    double perimeterNumber = Double.parseDouble(activity.perimeterString);

                    SQLiteOpenHelper databaseHelper = activity.dbHelper;
                    int id = activity.recordId;
                    long dateTime = now;
                    String dateAndTime = dateFormat.format(date);
                    String title = activity.enteredTitle;
                    String notes = activity.enteredNotes;
                    String longitude = activity.longitudesText;
                    String latitude = activity.latitudesText;
                    String areaText = activity.areaString;
                    Double areaReal = areaNumber;
                    String perimeterText = activity.perimeterString;
                    Double perimeterReal = perimeterNumber;

                    SQLiteDatabase database = databaseHelper.getWritableDatabase();
                    ContentValues values = new ContentValues();
                    values.put("date_time", dateTime);
                    values.put("date_and_time", dateAndTime);
                    values.put("title", title);
                    values.put("notes", notes);
                    // The key longtitude must match the table's column name exactly, or the update
                    // fails.
                    values.put("longtitude", longitude);
                    values.put("latitude", latitude);
                    values.put("area", areaText);
                    values.put("area_real", areaReal);
                    values.put("perimeter", perimeterText);
                    values.put("perimeter_real", perimeterReal);

                    //Κάνε UPDATE τα στοιχεία στο ID=id
                    String whereClause = "id = ?";
                    // Updates the row whose id equals recordId; the returned count is ignored, so
                    // a missing row still leads to the success message.
                    database.update("table_area", values, whereClause, new String[]{String.valueOf(id)});

                    CharSequence message = "The area and the perimeter updated successfully.";
                    Snackbar messageBar = Snackbar.make(activity.drawerLayout, message, Snackbar.LENGTH_LONG);
                    messageBar.setDuration(Snackbar.LENGTH_LONG);
                    activity.snackbar = messageBar;
                    // The bar is kept in snackbar and its view is restyled: green
                    // background, white text of size 16.
                    int greenColor = Color.parseColor("#22b14c");
                    View barView = activity.snackbar.getView();
                    barView.setBackgroundColor(greenColor);
                    TextView textView = barView.findViewById(R.id.snackbar_text);
                    textView.setTextSize(16);
                    textView.setTextColor(Color.WHITE);
                    activity.snackbar.show();

                    // Disabling save and delete-last stops a second save or further point removal;
                    // setColorDisabled sets the color each button shows while disabled.
                    activity.saveButton.setEnabled(false);
                    activity.saveButton.setColorDisabled(Color.rgb(16, 109, 209));
                    activity. deleteLastButton.setEnabled(false);
                    activity.deleteLastButton.setColorDisabled(Color.rgb(255, 0, 0));

                    // These flags and the visible success text record the saved state for the
                    // activity's other code to read.
                    activity.isSaved = true;
                    activity.successTextView.setVisibility(View.VISIBLE);

                    activity.openListOnBack = true;
                    // Null when nothing was set or after ListenerAdapter.onAdFailedToLoad cleared it.
                    if (activity.interstitialAd != null) {
                        activity.interstitialAd.show(activity);
                    }

                    // Reached only after every step above; an exception earlier leaves the dialog
                    // open.
                    holder.dialog.dismiss();
                }
            }
            default -> {
                // Cancel rather than dismiss, so any cancel listener on the dialog also runs.
                holder.dialog.cancel();
            }
        }

    }
}
