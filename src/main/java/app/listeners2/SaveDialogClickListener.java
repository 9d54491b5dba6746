/*
 * Turns the OK press of a save dialog into a stored measurement. It checks the title and copies
 * the activity's point lists, title and notes into the owning save listener. It then sums the path
 * length or closed perimeter with the spherical law of cosines and inserts a row into
 * table_distance directly, or into table_area through insertArea. Afterwards it disables the start
 * and stop buttons, shows the success layout, an optional ad and a snackbar, and stops GPS
 * updates. An empty title skips all of that and shows only an error snackbar.
 */
package app.listeners2;

import android.content.ContentValues;
import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Color;
import android.location.LocationManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import com.google.android.material.snackbar.Snackbar;
import com.google.maps.android.SphericalUtil;

import com.obtatra.advanced_measurement_tool.Find_area_in_real_time;
import com.obtatra.advanced_measurement_tool.Find_distance_in_real_time;
import com.obtatra.advanced_measurement_tool.R;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Handles the OK button of a save dialog. Mode 0 stores a distance and needs the owner to be a
 * RealTimeDistanceSaveListener. Any other mode stores an area and perimeter and needs an
 * RealTimeAreaSaveListener. A mismatched owner fails with ClassCastException on the first cast.
 */
public final class SaveDialogClickListener implements  DialogInterface.OnClickListener {

    /**
     * 0 selects the distance branch; every other value selects the area branch.
     */
    private final int mode;
    /**
     * Supplies the activity, the database and the holding fields; its onClick must have run, or
     * getActivity() and getDatabase() return null.
     */
    private final AppCompatActivity owner;
    private final EditText titleInput;
    private final EditText notesInput;

    public SaveDialogClickListener(AppCompatActivity owner, EditText titleInput, EditText notesInput, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.titleInput = titleInput;
        this.notesInput = notesInput;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int whichButton) {
        switch (mode) {
            case 0:
                // The text is read when OK is pressed, so it is whatever the user typed last.
                String distanceTitle = this.titleInput.getText().toString();
                String distanceNotes = this.notesInput.getText().toString();
                // All three tests reject only an empty title, so a title of spaces passes, and
                // notes may be empty. Coordinates are stored as the text form of the whole lists.
                if (!distanceTitle.isEmpty() && distanceTitle.length() != 0 && !distanceTitle.equals("")) {
                    ((RealTimeDistanceSaveListener) (owner)).setLongitude(((RealTimeDistanceSaveListener) (owner)).getActivity().longitudes.toString());
                    ((RealTimeDistanceSaveListener) (owner)).setLatitude(((RealTimeDistanceSaveListener) (owner)).getActivity().latitudes.toString());
                    ((RealTimeDistanceSaveListener) (owner)).setTitle(distanceTitle);
                    ((RealTimeDistanceSaveListener) (owner)).setNotes(distanceNotes);

                                // One clock reading feeds both the numeric date_time column and
                                // the formatted date_and_time text, so the two agree; the
                                // BigInteger round trip returns the same long.
                                long dateTimeNow = System.currentTimeMillis();
                                // Day, full month name, year and 24-hour time, with month names in
                                // the device's default locale.
                                DateFormat dateFormat = new SimpleDateFormat("dd MMMM yyyy HH:mm:ss", Locale.getDefault());
                                Date dateAndTime = new Date(new BigInteger(String.valueOf(dateTimeNow)).longValue());

                                // Each array has one slot per point, but the loop below fills only
                                // slots 0 to size-2.
                                double[] latitude1 = new double[ ((RealTimeDistanceSaveListener) (owner)).getActivity().latitudes.size()];
                                double[] latitude2 = new double[ ((RealTimeDistanceSaveListener) (owner)).getActivity().latitudes.size()];
                                double[] longitude1 = new double[ ((RealTimeDistanceSaveListener) (owner)).getActivity().latitudes.size()];
                                double[] longitude2 = new double[ ((RealTimeDistanceSaveListener) (owner)).getActivity().latitudes.size()];
                                ((RealTimeDistanceSaveListener) (owner)).setDistance(0);
                                // Sums the legs between consecutive points. latitudes and longitudes
                                // hold degrees, so the two lists must stay the same length and in
                                // step. With zero or one point the loop never runs and the
                                // distance stays 0.
                                for (int i = 0; i < ((RealTimeDistanceSaveListener) (owner)).getActivity().latitudes.size() - 1; i++) {
                                    // Each leg converts both end points from degrees to radians.
                                    latitude1[i] = (Double) ((RealTimeDistanceSaveListener) (owner)).getActivity().latitudes.get(i) * (Math.PI / 180.0);
                                    latitude2[i] = (Double) ((RealTimeDistanceSaveListener) (owner)).getActivity().latitudes.get(i + 1) * (Math.PI / 180.0);
                                    longitude1[i] = (Double) ((RealTimeDistanceSaveListener) (owner)).getActivity().longitudes.get(i) * (Math.PI / 180.0);
                                    longitude2[i] = (Double) ((RealTimeDistanceSaveListener) (owner)).getActivity().longitudes.get(i + 1) * (Math.PI / 180.0);
                                    // Spherical law of cosines: the cosine of the central angle
                                    // between the two points.
                                    double cosAngle = Math.sin(latitude1[i]) * Math.sin(latitude2[i]) +
                                            Math.cos(latitude1[i]) * Math.cos(latitude2[i]) * Math.cos(longitude2[i] - longitude1[i]);
                                    // Rounding can push the cosine just above 1, where acos
                                    // returns NaN; clamping gives identical points an angle of 0.
                                    cosAngle = Math.acos(Math.min(1.0, cosAngle));
                                    // The angle times a mean Earth radius of 6371.01 gives the leg
                                    // in kilometres. Example: from latitude 0, longitude 0 to
                                    // latitude 0, longitude 1 the angle is about 0.0174533 rad and
                                    // the leg about 111.195 km.
                                    double distanceInKilometers = 6371.01 * cosAngle;
                                    ((RealTimeDistanceSaveListener) (owner)).setDistance(((RealTimeDistanceSaveListener) (owner)).getDistance() + distanceInKilometers);
                                }


                                SQLiteOpenHelper helper = ((RealTimeDistanceSaveListener) (owner)).getDatabase();
                                // Kilometres to metres, truncated to millimetres, with trailing
                                // zeros stripped and printed without an exponent. Example: 1.5 km
                                // gives 1500.000, then 1.5E+3 after stripping, printed as "1500";
                                // 0.1234567 km gives "123.456". new BigDecimal(double) takes the
                                // exact binary value before truncation.
                                String distance = String.valueOf(new BigDecimal(((RealTimeDistanceSaveListener) (owner)).getDistance()).multiply(new BigDecimal(1000)).setScale(3, BigDecimal.ROUND_DOWN).stripTrailingZeros().toPlainString());
                                // The same text is parsed back, so distance_real holds 1500.0 for
                                // the 1.5 km example.
                                Double distanceReal = Double.valueOf(new BigDecimal(((RealTimeDistanceSaveListener) (owner)).getDistance()).multiply(new BigDecimal(1000)).setScale(3, BigDecimal.ROUND_DOWN).stripTrailingZeros().toPlainString());
                                SQLiteDatabase writableDatabase = helper.getWritableDatabase();
                                ContentValues values = new ContentValues();
                                values.put("date_time", Long.valueOf(dateTimeNow));
                                values.put("date_and_time", dateFormat.format(dateAndTime));
                                values.put("title", ((RealTimeDistanceSaveListener) (owner)).getSavedTitle());
                                values.put("notes", ((RealTimeDistanceSaveListener) (owner)).getNotes());
                                values.put("longtitude", ((RealTimeDistanceSaveListener) (owner)).getLongitude());
                                values.put("latitude", ((RealTimeDistanceSaveListener) (owner)).getLatitude());
                                values.put("distance", distance);
                                values.put("distance_real", distanceReal);
                                // A single insert on a connection that is closed right after.
                                writableDatabase.insert("table_distance", null, values);
                                writableDatabase.close();
                                ((RealTimeDistanceSaveListener) (owner)).getActivity().startFab.setEnabled(false);
                                ((RealTimeDistanceSaveListener) (owner)).getActivity().startFab.setColorDisabled(Color.rgb(42, 221, 34));
                                ((RealTimeDistanceSaveListener) (owner)).getActivity().stopAndSaveFab.setEnabled(false);
                                ((RealTimeDistanceSaveListener) (owner)).getActivity().stopAndSaveFab.setColorDisabled(Color.rgb(228,72,80));
                                ((RealTimeDistanceSaveListener) (owner)).getActivity().successLayout.setVisibility(View.VISIBLE);

                                // By this point both buttons are disabled with their disabled
                                // colours set and the success layout is visible. The ad is shown
                                // only when the activity holds one.
                                if (((RealTimeDistanceSaveListener) (owner)).getActivity().interstitialAd != null) {
                                    ((RealTimeDistanceSaveListener) (owner)).getActivity().interstitialAd.show(((RealTimeDistanceSaveListener) (owner)).getActivity());
                                }


                                // The bar is stored in snackbar and shown through that field,
                                // so the activity keeps the latest bar.
                                Snackbar messageBar = Snackbar.make(((RealTimeDistanceSaveListener) (owner)).getActivity().drawerLayout, "The distance saved successfully.", Snackbar.LENGTH_LONG);
                                // Sets the same LENGTH_LONG duration already given to make.
                                messageBar.setDuration(Snackbar.LENGTH_LONG);
                                ((RealTimeDistanceSaveListener) (owner)).getActivity().snackbar =
                                        messageBar;
                                // The same green is used for the success bar and for the error
                                // bar.
                                int color = Color.parseColor("#22b14c");
                                messageBar.getView().setBackgroundColor(color);
                                // The message view is found by the Material snackbar_text id, then
                                // enlarged and turned white.
                                TextView text = messageBar.getView().findViewById(R.id.snackbar_text);
                                text.setTextSize(16);
                                text.setTextColor(Color.WHITE);
                                ((RealTimeDistanceSaveListener) (owner)).getActivity().snackbar.show();
                                // The GPS tracker's listener is unregistered so location updates
                                // stop once the distance is saved.
                                GpsTracker tracker = ((RealTimeDistanceSaveListener) (owner)).getActivity().gpsTracker;
                                // Only removeUpdates sits inside the try; the row is already
                                // stored whatever happens here.
                                LocationManager locationManager = tracker.locationManager;
                                try {
                                    locationManager.removeUpdates(tracker.locationListener);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                } else {
                    // Empty title: no row is written and the buttons, layouts and GPS updates stay
                    // as they were. The dialog still closes, because an AlertDialog button
                    // dismisses it after its click.
                    Snackbar messageBar = Snackbar.make(((RealTimeDistanceSaveListener) (owner)).getActivity().drawerLayout, "Please complete the title of the distance. The distance was not saved. Please try again.", Snackbar.LENGTH_LONG);
                                messageBar.setDuration(Snackbar.LENGTH_LONG);
                                ((RealTimeDistanceSaveListener) (owner)).getActivity().snackbar =
                                        messageBar;
                                int color = Color.parseColor("#22b14c");
                                messageBar.getView().setBackgroundColor(color);
                                TextView text = messageBar.getView().findViewById(R.id.snackbar_text);
                                text.setTextSize(16);
                                text.setTextColor(Color.WHITE);
                                ((RealTimeDistanceSaveListener) (owner)).getActivity().snackbar.show();
                }
                break;
            default:
                // The area branch reads the same two fields at the same moment.
                String areaTitle = this.titleInput.getText().toString();
                String areaNotes = this.notesInput.getText().toString();
                // The same check as for distance: only an empty title is refused.
                if (!areaTitle.isEmpty() && areaTitle.length() != 0 && !areaTitle.equals("")) {
                    ((RealTimeAreaSaveListener) (owner)).setLongitude(((RealTimeAreaSaveListener) (owner)).getActivity().longitudes.toString());
                    ((RealTimeAreaSaveListener) (owner)).setLatitude(((RealTimeAreaSaveListener) (owner)).getActivity().latitudes.toString());
                    ((RealTimeAreaSaveListener) (owner)).setTitle(areaTitle);
                    ((RealTimeAreaSaveListener) (owner)).setNotes(areaNotes);

                                // One clock reading again feeds both date columns.
                                long dateTimeNow = System.currentTimeMillis();
                                DateFormat dateFormat = new SimpleDateFormat("dd MMMM yyyy HH:mm:ss", Locale.getDefault());
                                Date dateAndTime = new Date(new BigInteger(String.valueOf(dateTimeNow)).longValue());

                                // The perimeter is summed only when history has at least two
                                // entries. Otherwise it keeps its current value, which is 0 on a
                                // fresh owner. The test reads history, while the loop reads
                                // latitudes and longitudes.
                                if (((RealTimeAreaSaveListener) (owner)).getActivity().history.size() >= 2) {
                                    // Unlike the distance branch, every slot is filled, since
                                    // there is one leg per point.
                                    double[] latitude1 = new double[((RealTimeAreaSaveListener) (owner)).getActivity().latitudes.size()];
                                    double[] latitude2 = new double[((RealTimeAreaSaveListener) (owner)).getActivity().latitudes.size()];
                                    double[] longitude1 = new double[((RealTimeAreaSaveListener) (owner)).getActivity().latitudes.size()];
                                    double[] longitude2 = new double[((RealTimeAreaSaveListener) (owner)).getActivity().latitudes.size()];
                                    ((RealTimeAreaSaveListener) (owner)).setPerimeter(0);
                                    // Leg i joins point i to point i+1, and the last leg joins the
                                    // last point back to point 0, closing the polygon. Three
                                    // points give three legs.
                                    for (int i = 0; i < ((RealTimeAreaSaveListener) (owner)).getActivity().latitudes.size(); i++) {
                                        latitude1[i] = (Double) ((RealTimeAreaSaveListener) (owner)).getActivity().latitudes.get(i) * (Math.PI / 180.0);
                                        if (i < ((RealTimeAreaSaveListener) (owner)).getActivity().latitudes.size() - 1) {
                                            latitude2[i] = (Double) ((RealTimeAreaSaveListener) (owner)).getActivity().latitudes.get(i + 1) * (Math.PI / 180.0);
                                        } else if (i == ((RealTimeAreaSaveListener) (owner)).getActivity().latitudes.size() - 1) {
                                            // The else-if always holds when reached, since i never
                                            // exceeds size-1.
                                            latitude2[i] = (Double) ((RealTimeAreaSaveListener) (owner)).getActivity().latitudes.get(0) * (Math.PI / 180.0);
                                        }
                                        longitude1[i] = (Double) ((RealTimeAreaSaveListener) (owner)).getActivity().longitudes.get(i) * (Math.PI / 180.0);
                                        if (i < ((RealTimeAreaSaveListener) (owner)).getActivity().latitudes.size() - 1) {
                                            longitude2[i] = (Double) ((RealTimeAreaSaveListener) (owner)).getActivity().longitudes.get(i + 1) * (Math.PI / 180.0);
                                        } else if (i == ((RealTimeAreaSaveListener) (owner)).getActivity().latitudes.size() - 1) {
                                            longitude2[i] = (Double) ((RealTimeAreaSaveListener) (owner)).getActivity().longitudes.get(0) * (Math.PI / 180.0);
                                        }
                                        // The same clamped law-of-cosines leg as in the distance
                                        // branch, added to the perimeter in kilometres.
                                        double cosAngle = Math.sin(latitude1[i]) * Math.sin(latitude2[i]) +
                                                Math.cos(latitude1[i]) * Math.cos(latitude2[i]) * Math.cos(longitude2[i] - longitude1[i]);
                                        cosAngle = Math.acos(Math.min(1.0, cosAngle));
                                        double distanceInKilometers = 6371.01 * cosAngle;
                                        ((RealTimeAreaSaveListener) (owner)).setPerimeter(((RealTimeAreaSaveListener) (owner)).getPerimeter() + distanceInKilometers);
                                    }
                                }

                                ((RealTimeAreaSaveListener) (owner)).setPerimeterMetres(new BigDecimal(((RealTimeAreaSaveListener) (owner)).getPerimeter()).multiply(new BigDecimal(1000)).setScale(3, BigDecimal.ROUND_DOWN));

                                // Just before this, the perimeter was turned into metres and
                                // truncated to three decimals without stripping, so 0.25 km is
                                // saved as "250.000" and 250.0. computeArea returns the polygon's
                                // area in square metres from history alone. The area is truncated
                                // to three decimals and stripped, so 1234.56789 becomes
                                // "1234.567", then parsed back for area_real.
                                double areaReal = SphericalUtil.computeArea(((RealTimeAreaSaveListener) (owner)).getActivity().history);

                                ((RealTimeAreaSaveListener) (owner)).setArea(new BigDecimal(areaReal).setScale(3, BigDecimal.ROUND_DOWN).stripTrailingZeros().toPlainString());

                                ((RealTimeAreaSaveListener) (owner)).getDatabase().insertArea(new AreaRecord(dateTimeNow, dateFormat.format(dateAndTime), ((RealTimeAreaSaveListener) (owner)).getSavedTitle(), ((RealTimeAreaSaveListener) (owner)).getNotes(), ((RealTimeAreaSaveListener) (owner)).getLongitude(), ((RealTimeAreaSaveListener) (owner)).getLatitude(), ((RealTimeAreaSaveListener) (owner)).getArea(), Double.valueOf(((RealTimeAreaSaveListener) (owner)).getArea()), String.valueOf(((RealTimeAreaSaveListener) (owner)).getPerimeterMetres()), Double.valueOf(String.valueOf(((RealTimeAreaSaveListener) (owner)).getPerimeterMetres()))));
                                ((RealTimeAreaSaveListener) (owner)).getActivity().startButton.setEnabled(false);
                                ((RealTimeAreaSaveListener) (owner)).getActivity().startButton.setColorDisabled(Color.rgb(42, 221, 34));
                                ((RealTimeAreaSaveListener) (owner)).getActivity().stopSaveButton.setEnabled(false);
                                ((RealTimeAreaSaveListener) (owner)).getActivity().stopSaveButton.setColorDisabled(Color.rgb(228,72,80));
                                ((RealTimeAreaSaveListener) (owner)).getActivity().successLayout.setVisibility(View.VISIBLE);
                                // By now insertArea has stored the row and closed its connection,
                                // and both buttons are disabled. The ad is shown only if one is
                                // held.
                                if (((RealTimeAreaSaveListener) (owner)).getActivity().interstitialAd != null) {
                                    ((RealTimeAreaSaveListener) (owner)).getActivity().interstitialAd.show(((RealTimeAreaSaveListener) (owner)).getActivity());
                                }

                                // As in the distance branch, the bar is kept in a field
                                // (snackbar) and shown through it.
                                Snackbar messageBar = Snackbar.make(((RealTimeAreaSaveListener) (owner)).getActivity().drawerLayout, "The area and the perimeter saved successfully.", Snackbar.LENGTH_LONG);
                                // The success bar is styled the same way as the distance bars.
                                messageBar.setDuration(Snackbar.LENGTH_LONG);
                                ((RealTimeAreaSaveListener) (owner)).getActivity().snackbar =
                                        messageBar;
                                int color = Color.parseColor("#22b14c");
                                messageBar.getView().setBackgroundColor(color);
                                TextView text = messageBar.getView().findViewById(R.id.snackbar_text);
                                text.setTextSize(16);
                                text.setTextColor(Color.WHITE);
                                ((RealTimeAreaSaveListener) (owner)).getActivity().snackbar.show();
                                // Updates stop after the save, and
                                // a failure here is only printed.
                                GpsTracker tracker = ((RealTimeAreaSaveListener) (owner)).getActivity().gpsTracker;
                                // Only removeUpdates is guarded.
                                LocationManager locationManager = tracker.locationManager;
                                try {
                                    locationManager.removeUpdates(tracker.locationListener);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                } else {
                    // Empty title: nothing is computed or stored, and the dialog closes after this
                    // click.
                    Snackbar messageBar = Snackbar.make(((RealTimeAreaSaveListener) (owner)).getActivity().drawerLayout, "Please complete the title of the area and the perimeter. The area and the perimeter was not saved. Please try again.", Snackbar.LENGTH_LONG);
                                messageBar.setDuration(Snackbar.LENGTH_LONG);
                                ((RealTimeAreaSaveListener) (owner)).getActivity().snackbar =
                                        messageBar;
                                // The error bar uses the same green as the success bar.
                                int color = Color.parseColor("#22b14c");
                                messageBar.getView().setBackgroundColor(color);
                                TextView text = messageBar.getView().findViewById(R.id.snackbar_text);
                                text.setTextSize(16);
                                text.setTextColor(Color.WHITE);
                                ((RealTimeAreaSaveListener) (owner)).getActivity().snackbar.show();
                }
                break;
        }
    }
}
