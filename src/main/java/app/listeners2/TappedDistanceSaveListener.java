/*
 * Handles the two buttons of the save dialog on the tap-to-measure distance screen. The positive
 * button (mode 0) requires a title; without one it sets an error and leaves the dialog open. With
 * a title it stores text forms of the point lists and the distance on the activity, then writes
 * one row to table_distance through the activity's SQLiteOpenHelper. It then shows a green
 * confirmation bar, disables saving and point removal, shows any loaded interstitial ad and
 * dismisses the dialog. Any other mode cancels the dialog without saving.
 */
package app.listeners2;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.obtatra.advanced_measurement_tool.Find_distance_by_clicking_on_map;
import com.obtatra.advanced_measurement_tool.R;

import java.math.BigInteger;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class TappedDistanceSaveListener implements View.OnClickListener {
    public final int mode;
    public final SaveDialogShowListener saveDialog;
    public TappedDistanceSaveListener(SaveDialogShowListener saveDialogShowListener, int mode) {
        this.mode=mode;
        this.saveDialog=saveDialogShowListener;
    }
    @Override
    public final void onClick(View view) {
        switch (mode){
            case 0:
                String title=saveDialog.titleField.getText().toString();
                boolean hasTitle=false;
                // matches("") is true only for the empty string, so whitespace-only titles pass.
                if (title.matches("")){
                    saveDialog.titleField.setError("Please complete the title.");
                }
                else{
                    // Clearing the error removes any message left by an earlier empty attempt.
                    saveDialog.titleField.setError(null);
                    hasTitle=true;
                }
                String notes=saveDialog.notesField.getText().toString();
                if (hasTitle){
                    Find_distance_by_clicking_on_map activity=(Find_distance_by_clicking_on_map) saveDialog.owner;
                    // The coordinate lists are stored as their toString text.
                    activity.longitudesText =activity.longitudes.toString();
                    activity.latitudesText=activity.latitudes.toString();
                    activity.title=title;
                    activity.notes=notes;
                    // Trailing zeros are dropped and exponent notation avoided, e.g. 250.00
                    // becomes "250" and 12.340 becomes "12.34".
                    activity.distanceMetersText = activity.distanceMeters.stripTrailingZeros().toPlainString();

                    Long dateTime = System.currentTimeMillis();
                    // The text must parse as a double, or NumberFormatException is thrown before
                    // the database is opened.
                    double distanceDouble = Double.parseDouble(activity.distanceMetersText);
                    SimpleDateFormat sdf = new SimpleDateFormat("dd MMMM yyyy HH:mm:ss", Locale.getDefault());
                    // The BigInteger round trip gives back the same milliseconds, so date_time and
                    // date_and_time describe one instant.
                    Long millis = new BigInteger(dateTime.toString()).longValue();
                    Date date = new Date(millis);
                    SQLiteOpenHelper sqLiteHelper = activity.database;
                    String dateAndTime = sdf.format(date);
                    String titleForDatabase = activity.title;
                    String notesForDatabase = activity.notes;
                    // The column name "longtitude" must stay spelled as the table defines it.
                    String longtitudeForDatabase = activity.longitudesText;
                    String latitudeForDatabase = activity.latitudesText;
                    String distanceForDatabase = activity.distanceMetersText;
                    Double distanceReal = distanceDouble;
                    // A writable handle is opened for this one insert and closed straight after
                    // it.
                    SQLiteDatabase writableDatabase = sqLiteHelper.getWritableDatabase();
                    ContentValues contentValues = new ContentValues();
                    // date_time holds epoch milliseconds and distance_real the numeric distance,
                    // beside their text forms date_and_time and distance.
                    contentValues.put("date_time", dateTime);
                    contentValues.put("date_and_time", dateAndTime);
                    contentValues.put("title", titleForDatabase);
                    contentValues.put("notes", notesForDatabase);
                    contentValues.put("longtitude", longtitudeForDatabase);
                    contentValues.put("latitude", latitudeForDatabase);
                    contentValues.put("distance", distanceForDatabase);
                    contentValues.put("distance_real", distanceReal);
                    // insert returns the new row id, which is not used here.
                    writableDatabase.insert("table_distance", null, contentValues);
                    writableDatabase.close();

                    // The bar is anchored to the activity's drawerLayout and kept in
                    // activity.snackbar.
                    Snackbar messageBar = Snackbar.make(activity.drawerLayout, "The distance saved successfully.", Snackbar.LENGTH_LONG);
                    messageBar.setDuration(Snackbar.LENGTH_LONG);
                    activity.snackbar = messageBar;
                    View barView = messageBar.getView();
                    // A green background with white 16sp text marks the save as successful.
                    barView.setBackgroundColor(Color.parseColor("#22b14c"));
                    TextView textView = barView.findViewById(R.id.snackbar_text);
                    textView.setTextSize(16.0f);
                    textView.setTextColor(Color.WHITE);
                    activity.snackbar.show();
                    // Both buttons are disabled so the saved route cannot be saved twice or have
                    // points removed; setColorDisabled gives them blue and red while disabled.
                    activity.saveButton.setEnabled(false);
                    activity.saveButton.setColorDisabled(Color.rgb(16, 109, 209));
                    activity.deleteLastButton.setEnabled(false);
                    activity.deleteLastButton.setColorDisabled(Color.rgb(255, 0, 0));
                    activity.isSaved=true;
                    activity.successText.setVisibility(View.VISIBLE);
                    InterstitialAd ad = activity.interstitialAd;
                    // The ad is shown only when one is loaded; otherwise the save finishes without
                    // it.
                    if (ad != null) {
                        ad.show(activity);
                    }
                    // The dialog is dismissed only after a save; with an empty title it stays open
                    // for correction.
                    saveDialog.dialog.dismiss();
                }
                break;
            default:
                // The negative button (mode 1) and any other non-zero mode close the dialog
                // without writing anything.
                saveDialog.dialog.cancel();
                break;
        }
    }
}
