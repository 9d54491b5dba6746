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

/**
 * Button handler for the distance save dialog. Mode 0 saves straight into table_distance and any
 * other mode cancels; the positive button gets 0 and the negative button gets 1.
 */
public final class DistanceSaveClickListener2 implements View.OnClickListener {
    public final int mode;
    public final SaveDialogShowListener saveDialog;
    public DistanceSaveClickListener2(SaveDialogShowListener saveDialogShowListener, int mode) {
        this.mode=mode;
        this.saveDialog=saveDialogShowListener;
    }
    @Override
    public final void onClick(View view) {
        switch (mode){
            case 0:
                String title=saveDialog.titleField.getText().toString();
                boolean empty=false;
                // matches("") is true only for an exactly empty title, so a title of spaces still
                // passes.
                if (title.matches("")){
                    saveDialog.titleField.setError("Please complete the title.");
                }
                else{
                    saveDialog.titleField.setError(null);
                    empty=true;
                }
                String notes=saveDialog.notesField.getText().toString();
                // The flag is set only when a title was entered. With no title nothing is written
                // and the dialog stays open.
                if (empty){
                    Find_distance_by_clicking_on_map tmp1=(Find_distance_by_clicking_on_map) saveDialog.owner;
                    tmp1.markerTitle =tmp1.longitudes.toString();
                    tmp1.snippet=tmp1.latitudes.toString();
                    tmp1.lineTag=title;
                    tmp1.userNote=notes;
                    // Stripping zeros then printing plainly turns 1500.00 into "1500", not 1.5E+3,
                    // so parseDouble below can read it.
                    tmp1.distanceString = tmp1.distanceMeters.stripTrailingZeros().toPlainString();

                    Long dateTime = System.currentTimeMillis();
                    double distanceDouble = Double.parseDouble(tmp1.distanceString);
                    SimpleDateFormat sdf = new SimpleDateFormat("dd MMMM yyyy HH:mm:ss", Locale.getDefault());
                    Long longNumber = new BigInteger(dateTime.toString()).longValue();
                    Date apiDate = new Date(longNumber);
                    SQLiteOpenHelper sqLiteHelper = tmp1.database;
                    String dateAndTime = sdf.format(apiDate);
                    // lineTag holds the entered title and userNote the notes, so the "title" and
                    // "notes" columns still get the matching values.
                    String notes2 = tmp1.lineTag;
                    String title2 = tmp1.userNote;
                    // markerTitle came from longitudes and snippet from latitudes. The column name
                    // "longtitude" must stay spelled as the table defines it.
                    String longtitudeForDatabase = tmp1.markerTitle;
                    String latitudeForDatabase = tmp1.snippet;
                    String distance_String = tmp1.distanceString;
                    Double distance_real = distanceDouble;
                    // The database is opened for each save and closed right after its one insert.
                    SQLiteDatabase writableDatabase = sqLiteHelper.getWritableDatabase();
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("date_time", dateTime);
                    contentValues.put("date_and_time", dateAndTime);
                    contentValues.put("title", notes2);
                    contentValues.put("notes", title2);
                    contentValues.put("longtitude", longtitudeForDatabase);
                    contentValues.put("latitude", latitudeForDatabase);
                    contentValues.put("distance", distance_String);
                    contentValues.put("distance_real", distance_real);
                    writableDatabase.insert("table_distance", (String) null, contentValues);
                    writableDatabase.close();

                    Snackbar messageBar = Snackbar.make(tmp1.drawerLayout, "The distance saved successfully.", Snackbar.LENGTH_LONG);
                    messageBar.setDuration(Snackbar.LENGTH_LONG);
                    tmp1.mapOptions = messageBar;
                    View barView = messageBar.getView();
                    barView.setBackgroundColor(Color.parseColor("#22b14c"));
                    TextView textView = barView.findViewById(R.id.snackbar_text);
                    textView.setTextSize(16.0f);
                    textView.setTextColor(-1);
                    tmp1.mapOptions.show();
                    tmp1.saveButton.setEnabled(false);
                    tmp1.saveButton.setColorDisabled(Color.rgb(16, 109, 209));
                    tmp1.deleteLastButton.setEnabled(false);
                    tmp1.deleteLastButton.setColorDisabled(Color.rgb(255, 0, 0));
                    tmp1.isEnabled=true;
                    tmp1.successText.setVisibility(View.VISIBLE);
                    InterstitialAd listener = tmp1.interstitialAd;
                    if (listener != null) {
                        listener.show(tmp1);
                    }
                    // The dialog is dismissed only after the row was written.
                    saveDialog.dialog.dismiss();
                }
                break;
            default:
                saveDialog.dialog.cancel();
                break;
        }
    }
}
