/*
 * Handles the two buttons of the save dialog on the tap-to-measure area screen. The positive
 * button (mode 0) requires a title; without one it sets an error on the title field and leaves the
 * dialog open. With a title it stores text forms of the point lists, area and perimeter on the
 * activity, builds an AreaRecord with a timestamp and a formatted date, and inserts it through
 * databaseHelper. It then shows a green confirmation bar, disables saving and point removal, shows
 * any loaded interstitial ad and dismisses the dialog. Any other mode cancels the dialog.
 */
package app.listeners2;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.obtatra.advanced_measurement_tool.Find_area_by_clicking_on_map;
import com.obtatra.advanced_measurement_tool.R;

import java.math.BigInteger;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class TappedAreaSaveListener implements View.OnClickListener {
    public final int mode;
    public final SaveDialogShowListener saveDialog;
    public TappedAreaSaveListener(SaveDialogShowListener saveDialogShowListener, int mode) {
        this.mode=mode;
        this.saveDialog=saveDialogShowListener;
    }
    @Override
    public final void onClick(View view) {
        switch (mode){
            case 0:
                String title=saveDialog.titleField.getText().toString();
                boolean titleEntered=false;
                // matches("") is true only for an empty string, so a title made only of spaces
                // counts as entered.
                if (title.matches("")){
                    saveDialog.titleField.setError("Please complete the title.");
                }
                else{
                    // Clearing the error removes a message left over from an earlier empty
                    // attempt.
                    saveDialog.titleField.setError(null);
                    titleEntered=true;
                }
                String notes=saveDialog.notesField.getText().toString();
                if (titleEntered){
                    Find_area_by_clicking_on_map activity=(Find_area_by_clicking_on_map) saveDialog.owner;
                    // The coordinate lists are stored as their toString text.
                    activity.latitudesText =activity.latitudeList.toString();
                    activity.longitudesText=activity.longitudeList.toString();
                    activity.areaString=activity.computeArea();
                    // stripTrailingZeros plus toPlainString gives a short plain number, e.g.
                    // 120.500 becomes "120.5" and 100.0 becomes "100" rather than "1E+2".
                    activity.perimeterString = activity.perimeterMeters.stripTrailingZeros().toPlainString();
                    activity.title=title;
                    activity.notes=notes;
                    Long dateTime = System.currentTimeMillis();
                    // Both strings must parse as doubles, or parseDouble throws
                    // NumberFormatException before anything is inserted.
                    double areaReal = Double.parseDouble( activity.areaString);
                    double perimeterReal = Double.parseDouble(activity.perimeterString);
                    // The pattern gives day, full month name, year and 24-hour time in the
                    // device's default locale.
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd MMMM yyyy HH:mm:ss", Locale.getDefault());
                    // The round trip through BigInteger yields the same millisecond value as
                    // dateTime, so the stored timestamp and the formatted text name one instant.
                    Long dateTimeNumber = new BigInteger(dateTime.toString()).longValue();
                    // Longitudes are passed before latitudes here, and each numeric value travels
                    // next to its text form.
                    AreaRecord areaRecord = new AreaRecord(dateTime, simpleDateFormat.format(new Date(dateTimeNumber)), activity.title,
                            activity.notes, activity.longitudesText, activity.latitudesText, activity.areaString, areaReal, activity.perimeterString, perimeterReal);
                    activity.databaseHelper.insertArea(areaRecord);
                    Snackbar messageBar = Snackbar.make(activity.drawerLayout, "The area and the perimeter saved successfully.", Snackbar.LENGTH_LONG);
                    messageBar.setDuration(Snackbar.LENGTH_LONG);
                    activity.snackbar = messageBar;
                    View barView = messageBar.getView();
                    barView.setBackgroundColor(Color.parseColor("#22b14c"));
                    TextView textView = barView.findViewById(R.id.snackbar_text);
                    textView.setTextSize(16.0f);
                    textView.setTextColor(Color.WHITE);
                    activity.snackbar.show();
                    // Once a save has happened, both buttons are disabled so the saved shape
                    // cannot be saved again or have points removed; setColorDisabled gives them
                    // blue and red while they are disabled.
                    activity.saveFab.setEnabled(false);
                    activity.saveFab.setColorDisabled(Color.rgb(16, 109, 209));
                    activity.deleteLastPointFab.setEnabled(false);
                    activity.deleteLastPointFab.setColorDisabled(Color.rgb(255, 0, 0));
                    activity.isSaved = true;
                    activity.successText.setVisibility(View.VISIBLE);
                    InterstitialAd interstitialAd = activity.interstitialAd;
                    // The ad is shown only when one is loaded; otherwise the save finishes without
                    // it.
                    if (interstitialAd != null) {
                        interstitialAd.show(activity);
                    }
                    // The dialog is dismissed only after a successful save; with an empty title it
                    // stays open.
                    saveDialog.dialog.dismiss();
                }
                break;
            default:
                // The negative button (mode 1) and any other non-zero mode close the dialog
                // without saving.
                saveDialog.dialog.cancel();
                break;
        }
    }
}
