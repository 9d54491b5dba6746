/*
 * Handles the buttons of the save dialog on the distance-editing screen. Kind 0 requires a title,
 * settles the distance text, writes the record back to table_distance by recordId, shows a styled
 * Snackbar and disables the save and delete buttons. It then marks the screen saved, may show an
 * interstitial ad and dismisses the dialog. Any other kind cancels the dialog. The fields and the
 * owning activity come from the SaveDialogShowListener passed in.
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
import com.obtatra.advanced_measurement_tool.Update_distance;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class UpdatedDistanceSaveListener implements View.OnClickListener {
    public final int kind;
    /**
     * Supplies titleField, notesField, dialog and owner; owner must be an Update_distance, or kind
     * 0 throws ClassCastException.
     */
    public final SaveDialogShowListener holder;

    public UpdatedDistanceSaveListener(SaveDialogShowListener holder, int kind) {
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
                    // With valid false nothing below runs, so the dialog stays open showing the
                    // error.
                    valid = false;
                } else {
                    // Clears an error left by an earlier failed attempt.
                    holder.titleField.setError(null);
                }
                // Notes are optional and stored as typed.
                String notesText = holder.notesField.getText().toString();

                if (valid) {

                    Update_distance activity = (Update_distance) holder.owner;
                    // Both coordinate lists are stored as their toString text.
                    activity.longitudesText = activity.longitudes.toString();
                    activity.latitudesText = activity.latitudes.toString();

                    // With no edit, the stored text is reused; after an edit, distanceMetres is
                    // used. A negative count runs neither branch and keeps the earlier distanceMetersText.
                    if (activity.editCount == 0) {
                        // Throws NumberFormatException if storedDistance is not decimal text; for
                        // example 250.00 becomes 250 and 1.50 becomes 1.5.
                        BigDecimal storedValue = new BigDecimal(activity.storedDistance);
                        activity.distanceMetersText = storedValue.stripTrailingZeros().toPlainString();
                    } else if (activity.editCount > 0) {
                        // Because toPlainString follows stripTrailingZeros, 1200, which strips to
                        // 1.2E+3, is stored as 1200.
                        activity.distanceMetersText = activity.distanceMetres.stripTrailingZeros().toPlainString();
                    }

                    activity.enteredTitle = enteredTitle;
                    activity.enteredNotes = notesText;

                    Long now = System.currentTimeMillis();
                    // Parsed from distanceMetersText, so the distance and distance_real columns hold the
                    // same value.
                    activity.distanceMetersValue = Double.parseDouble(activity.distanceMetersText);

                    // Month names follow the device locale, so date_and_time text varies by
                    // language while date_time stays numeric.
                    DateFormat dateFormat = new SimpleDateFormat("dd MMMM yyyy HH:mm:ss", Locale.getDefault());
                    // The BigInteger round trip gives back the same millisecond value as now, so
                    // date_time and date_and_time describe one instant.
                    BigInteger millisValue = new BigInteger(now.toString());
                    long millis = millisValue.longValue();

                    Date date = new Date(millis);

                    SQLiteOpenHelper databaseHelper = activity.databaseHelper;
                    int id = activity.recordId;
                    long dateTime = now;
                    String dateAndTime = dateFormat.format(date);
                    String title = activity.enteredTitle;
                    String notes = activity.enteredNotes;
                    String longitudes = activity.longitudesText;
                    String latitudes = activity.latitudesText;
                    String distanceText = activity.distanceMetersText;
                    Double distanceReal = activity.distanceMetersValue;

                    SQLiteDatabase database = databaseHelper.getWritableDatabase();
                    ContentValues cv = new ContentValues();
                    cv.put("date_time", dateTime);
                    cv.put("date_and_time", dateAndTime);
                    cv.put("title", title);
                    cv.put("notes", notes);
                    // The key longtitude must match the table's column name exactly, or the update
                    // fails.
                    cv.put("longtitude", longitudes);
                    cv.put("latitude", latitudes);
                    cv.put("distance", distanceText);
                    cv.put("distance_real", distanceReal);

                    //Κάνε UPDATE τα στοιχεία στο ID=id
                    String whereClause = "id = ?";
                    // Updates the row whose id equals recordId; the returned count is ignored, so
                    // the success message appears even if no row matched.
                    database.update("table_distance", cv, whereClause, new String[]{String.valueOf(id)});

                    CharSequence text = "The distance updated successfully.";
                    Snackbar messageBar = Snackbar.make(activity.drawerLayout, text, Snackbar.LENGTH_LONG);
                    messageBar.setDuration(Snackbar.LENGTH_LONG);
                    activity.snackbar = messageBar;
                    // Restyles the bar's own view: the background takes the parsed color, and the
                    // message text, found through snackbar_text, becomes white at size 16.
                    int greenColor = Color.parseColor("#22b14c");
                    View barView = activity.snackbar.getView();
                    barView.setBackgroundColor(greenColor);
                    TextView barText = barView.findViewById(R.id.snackbar_text);
                    barText.setTextSize(16);
                    barText.setTextColor(Color.WHITE);
                    activity.snackbar.show();

                    // Disabling save and delete stops a second save or a further undo;
                    // setColorDisabled sets the color each button shows while disabled.
                    activity.saveBt.setEnabled(false);
                    activity.saveBt.setColorDisabled(Color.rgb(16, 109, 209));
                    activity.deleteBt.setEnabled(false);
                    activity.deleteBt.setColorDisabled(Color.rgb(255, 0, 0));

                    // These flags and the visible success text record the saved state for the
                    // activity's other code to read.
                    activity.isSaved = true;
                    activity.successText.setVisibility(View.VISIBLE);

                    activity.returnToListOnBack = true;
                    // Null when nothing was set or after ListenerAdapter.onAdFailedToLoad cleared it.
                    if (activity.interstitialAd != null) {
                        activity.interstitialAd.show(activity);
                    }

                    // Reached only when every step above succeeds; an exception earlier leaves the
                    // dialog open.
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
