/*
 * Loads one saved distance measurement by id and lets the user extend or trim its path on a map
 * while showing the measured length. In onCreate, the screen reads the stored title, notes,
 * coordinates and distance, wires the drawer, ads, buttons and map fragment, and fills the view.
 * addPoint pushes a marker, a point and, after the first point, a connecting line onto three
 * parallel stacks. undoLastPoint pops them back and recomputes the total from the latitudes and
 * longitudes lists, after which updateDistanceText shows the result. The lifecycle methods start
 * and stop location updates, the my-location layer and the banner ad, and the isSaved flag freezes
 * the path once set.
 */
package com.obtatra.advanced_measurement_tool;

import android.content.pm.PackageManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.result.GoogleMap;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.gms.ads.AdView;
import mapmodel.CameraUpdateFactory;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.navigation.NavigationView;

import app.listeners2.DistanceButtonListener;
import app.listeners2.DrawerToggleListener;
import app.listeners2.ListenerAdapter;
import app.listeners2.MapCallback;
import app.listeners2.MeasurementDatabase;
import app.listeners2.SaveDialogShowListener;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import app.listeners.CallbackRouter;

import com.google.android.gms.maps.OnMapsSdkInitializedCallback;

import java.math.BigDecimal;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Stack;

import com.google.android.material.snackbar.Snackbar;

import mapmodel.MarkerIcon;
import mapmodel.MapLine;
import shapes.PolylineSpec;

import com.google.android.gms.ads.AdRequest;

public class Update_distance extends AppCompatActivity implements OnMapsSdkInitializedCallback, LocationListener {

    public TextView distanceLabel;
    public Context context;
    /**
     * Total length in metres truncated to three decimals, set only by undoLastPoint, unlike
     * displayDistance, which is in the selected unit.
     */
    public BigDecimal distanceMetres;
    public BigDecimal displayDistance = new BigDecimal(0);
    public int recordId, zoom;
    public String title, notes, longitude, latitude, storedDistance;
    public Snackbar snackbar;
    public GoogleMap map;
    public TextView successText;
    public FloatingActionButton saveBt, infoBt, deleteBt;
    public static MarkerIcon markerIcon;
    /**
     * Tapped points in order; markers holds one marker per point, and polylines holds one line per
     * segment, so it is one shorter once points is not empty.
     */
    public final Stack<LatLng> points = new Stack<>();
    public final Stack<MapLine> polylines = new Stack<>();
    public final Stack<mapmodel.MapMarker> markers = new Stack<>();
    public final ArrayList<Double> savedLatitudes = new ArrayList<>();
    public final ArrayList<Double> savedLongitudes = new ArrayList<>();
    /**
     * pointCount can go below zero because undoLastPoint decrements it even when nothing is
     * removed; editCount only ever grows.
     */
    public int pointCount, editCount, providerType;
    public boolean locationTrackingEnabled, displayCompass, displayZoomLevel, displayMapToolbar, returnToListOnBack;
    public Boolean isSaved = Boolean.FALSE;
    public float lineWidth;
    public int lineColor;
    public LocationManager locationManager;
    /**
     * Scratch arrays rebuilt on each recalculation, one slot per latitude, of which only the first
     * size minus one slots are filled (one per segment).
     */
    public double[] lat1Rad;
    public double[] lon2Rad;
    public double[] lat2Rad;
    public double[] lon1Rad;
    /**
     * totalDistance is in kilometres, since the segment formula multiplies by an earth radius in
     * km.
     */
    public double segmentDistance, totalDistance, tapTotalDistance;
    public ArrayList<Double> latitudes;
    public ArrayList<Double> longitudes;
    public NavigationView navigationView;
    public String mapTypeName;
    public Cursor cursor;
    public MeasurementDatabase databaseHelper;
    public DrawerLayout drawerLayout;
    public String unitSuffix, unitFactor, longitudesText, latitudesText,
            distanceMetersText, enteredTitle, enteredNotes;
    public AdRequest adRequest;
    public AdView adView;
    public com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd;
    public DrawerToggleListener drawerToggle;
    public int mapTypeIndex, mapTypeValue, perimeterUnitIndex, updateId;
    public Double distanceMetersValue;
    public ProgressDialog progressDialog;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.update_distance);

        if (getSupportActionBar() != null) {
            getSupportActionBar().show();
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayOptions(1, 1);
        }

        context = getApplicationContext();

        latitudes = new ArrayList<>();
        longitudes = new ArrayList<>();

        drawerLayout = findViewById(R.id.drawerLayout);
        drawerToggle = new DrawerToggleListener(this, drawerLayout, 11);
        drawerLayout.addDrawerListener(drawerToggle);

        navigationView = findViewById(R.id.navigation_view);
        navigationView.setNavigationItemSelectedListener(new CallbackRouter(26, this));
        navigationView.setItemIconTintList(null);

        MapsInitializer.initialize(getApplicationContext(), MapsInitializer.Renderer.LATEST, this);

        context = getApplicationContext();

        successText = findViewById(R.id.success);
        returnToListOnBack = false;

        distanceLabel = findViewById(R.id.distance_text);
        databaseHelper = new MeasurementDatabase(context);

        adView = findViewById(R.id.adView);

        // The same request object is reused for the interstitial load below, so both ads share one
        // request.
        AdRequest request = new AdRequest(new google.signature.ObjectHolder(13));
        adRequest = request;
        adView.loadAd(request);

        com.google.android.gms.ads.interstitial.InterstitialAd.load(this, "ca-app-pub-0000000000000000/0000000000", adRequest,
                new ListenerAdapter(this, 7));

        pointCount = 0;
        editCount = 0;
        locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);

        FloatingActionMenu fabMenu = findViewById(R.id.fab_menu);
        int saveButtonId = R.id.fab_save;
        infoBt = findViewById(R.id.fab_info);
        saveBt = findViewById(saveButtonId);
        deleteBt = findViewById(R.id.fab_delete_last_point);

        // These three listeners are placeholders: setOnClickListener keeps only the last listener,
        // so further down save and delete are given kinds 0 and 1, and only the info button keeps
        // kind 2.
        saveBt.setOnClickListener(new DistanceButtonListener(this, 2));
        infoBt.setOnClickListener(new DistanceButtonListener(this, 2));
        deleteBt.setOnClickListener(new DistanceButtonListener(this, 2));

        String updateExtra = getIntent().getStringExtra("id_for_update");

        // updateId keeps its default of 0 unless the extra matches, in which case the query below
        // looks for id 0.
        if (updateExtra.equalsIgnoreCase("id_for_update")) {
            int requestedId = getIntent().getIntExtra("UPDATE_ID", 0);
            updateId = requestedId;
        }

        SQLiteDatabase database = new MeasurementDatabase(Update_distance.this).getWritableDatabase();
        cursor = database.rawQuery("SELECT id, date_time, date_and_time, title, notes, longtitude, latitude, distance  FROM table_distance WHERE id = ?", new String[]{"" + updateId});

        // Fields are filled only when exactly one row matches; otherwise title, notes and the
        // stored values stay null. The two date columns are read but not kept.
        if(cursor.getCount() == 1){

            cursor.moveToFirst();

            int rowId = Integer.parseInt(cursor.getString(cursor.getColumnIndexOrThrow("id")));
            recordId = rowId;
            cursor.getString(cursor.getColumnIndexOrThrow("date_time"));
            cursor.getString(cursor.getColumnIndexOrThrow("date_and_time"));
            title = cursor.getString(cursor.getColumnIndexOrThrow("title"));
            notes = cursor.getString(cursor.getColumnIndexOrThrow("notes"));
            longitude = cursor.getString(cursor.getColumnIndexOrThrow("longtitude"));
            latitude = cursor.getString(cursor.getColumnIndexOrThrow("latitude"));
            storedDistance = cursor.getString(cursor.getColumnIndexOrThrow("distance"));

        }
        // Both the cursor and the database are closed straight after reading, so the loaded values
        // live only in the String fields.
        cursor.close();
        database.close();

        Snippet_window_for_update_distance mapFragment = (Snippet_window_for_update_distance) getSupportFragmentManager()
                .findFragmentById(R.id.fragment);
        // The map fragment is given a MapCallback of kind 7 through requestMap.
        mapFragment.requestMap(new MapCallback(this, 7));

        DistanceButtonListener saveListener = new DistanceButtonListener(this, 0);

        saveBt.setOnClickListener(saveListener);

        DistanceButtonListener deleteListener = new DistanceButtonListener(this, 1);

        deleteBt.setOnClickListener(deleteListener);

    }

    @Override
    public final void onLocationChanged(Location location) {
        Context activityContext = this;
        int fineLocationPermission = ContextCompat.checkSelfPermission(activityContext, "android.permission.ACCESS_FINE_LOCATION");
        if (fineLocationPermission == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(activityContext, "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
            map.setMyLocationEnabled(true);
        }

        LatLng currentLocation = new LatLng(location.getLatitude(), location.getLongitude());
        float zoomLevel = zoom;
        CameraPosition cameraPosition = new CameraPosition(currentLocation, zoomLevel, 0.0f, 0.0f);
        map.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
    }

    public final void addPoint(LatLng point) {
        // pointCount rises even when isSaved is set and nothing is drawn, and the delete
        // button is shown.
        pointCount++;
        int count = pointCount;
        if (count >= 1) {
            // After the increment this is true unless undo had pushed pointCount below zero, in
            // which case the button stays hidden.
            deleteBt.setVisibility(View.GONE);
            deleteBt.setVisibility(View.VISIBLE);
        } else {
            deleteBt.setVisibility(View.GONE);
        }

        Boolean saved = isSaved;

        if (!saved) {
            Stack<LatLng> pointStack = points;
            if (!pointStack.isEmpty()) {

                // The raw Stack type lets the MapLine returned below be pushed without a cast.
                Stack polylineStack = polylines;

                GoogleMap lineMap = map;

                // Segment from the previous point to the new one
                PolylineSpec lineSpec = new PolylineSpec();
                lineSpec.color = lineColor;
                lineSpec.width = lineWidth;

                // The line must be built before the new point is pushed, because peek then still
                // returns the previous point; pushing first would draw a zero-length segment.
                LatLng previousPoint = pointStack.peek();
                lineSpec.addPoint(previousPoint);
                lineSpec.addPoint(point);

                MapLine line = lineMap.addPolyline(lineSpec);

                polylineStack.push(line);

                // This branch is reached only with a non-empty stack, so the count is at least 1
                // and the save button is always shown once a segment exists.
                int previousCount = pointStack.size();
                if (previousCount >= 1) {
                    saveBt.setVisibility(View.VISIBLE);
                } else {
                    saveBt.setVisibility(View.GONE);

                }
            }

            GoogleMap markerMap = map;
            shapes.MarkerSpec markerSpec = new shapes.MarkerSpec();
            markerSpec.setPosition(point);
            boolean markerEnabled = true;
            markerSpec.enabled = markerEnabled;
            markerSpec.icon = markerIcon;

            // Marker and point are pushed together so that undoLastPoint can pop them in lockstep.
            markers.push(markerMap.addMarker(markerSpec));

            Stack<LatLng> allPoints = points;
            allPoints.push(point);

            // Only the label is refreshed here; displayDistance is not recomputed, so the label
            // shows whatever value was last stored.
            updateDistanceText();
        }

    }

    /**
     * Builds a dialog prefilled with the current title and notes, whose buttons carry no listeners
     * of their own; the fields and the dialog are passed to a SaveDialogShowListener of kind 3,
     * which runs when the dialog is shown.
     */
    public final void showEditDialog() {

        final Update_distance activity = this;

        View dialogView = getLayoutInflater().inflate(R.layout.custom_dialog_update, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);

        builder.setView(dialogView);
        builder.setPositiveButton("OK", null);
        builder.setNegativeButton("CANCEL", null);

        AlertDialog dialog = builder.create();

        EditText titleInput = dialogView.findViewById(R.id.input_distance);
        titleInput.setText(title);
        titleInput.setTextColor(Color.BLACK);
        titleInput.setHintTextColor(Color.GRAY);


        EditText notesInput = dialogView.findViewById(R.id.input_notes);
        notesInput.setText(activity.notes);
        notesInput.setTextColor(Color.BLACK);
        notesInput.setHintTextColor(Color.GRAY);


        dialog.setOnShowListener(new SaveDialogShowListener(activity, titleInput, notesInput, dialog, 3));

        dialog.show();
    }

    /**
     * With fewer than two points the label is blanked, since one point has no length. Otherwise it
     * shows displayDistance in plain notation followed by unitSuffix, for example "111194.926"
     * plus the suffix.
     */
    public final void updateDistanceText() {

        AbstractCollection<?> allPoints = points;

        int pointsSize = allPoints.size();

        if (pointsSize < 2) {

            TextView label = distanceLabel;
            label.setText("");

        } else {
            if (pointsSize >= 2) {

                TextView label = distanceLabel;
                String text = this.displayDistance.toPlainString();
                StringBuilder sb = new StringBuilder(text);
                text = this.unitSuffix;

                label.setText(sb.append(text).toString());

            }
        }
    }

    /**
     * Static and acting on the given activity. When not saved it removes the newest marker and
     * point, then the newest line if a point remains, and then recomputes the whole path length
     * from the coordinate lists.
     */
    public static void undoLastPoint(Update_distance activity) {
        // Both counters change before the isSaved check, so they move even when no point
        // is removed.
        int newEditCount = activity.editCount + 1;
        activity.editCount = newEditCount;
        int newPointCount = activity.pointCount - 1;
        activity.pointCount = newPointCount;

        if (activity.pointCount <= 0) {

            int visibility = View.GONE;
            activity.deleteBt.setVisibility(visibility);
        } else {

            int visibility = View.VISIBLE;
            activity.deleteBt.setVisibility(visibility);
        }

        Boolean saved = activity.isSaved;

        if (!saved) {

            Stack<LatLng> pointStack = activity.points;
            if (!pointStack.isEmpty()) {

                Stack<mapmodel.MapMarker> markerStack = activity.markers;

                mapmodel.MapMarker lastMarker = markerStack.pop();

                lastMarker.remove();

                LatLng removedPoint = pointStack.pop();

                int remainingCount = pointStack.size();

                Stack<MapLine> lineStack = activity.polylines;
                // With three points, popping one leaves two, so the segment to the removed point
                // is popped too; when one point goes and none remains, there is no line to pop.
                if (remainingCount >= 1) {

                    if (!lineStack.isEmpty()) {

                        MapLine lastLine = lineStack.pop();

                        lastLine.remove();

                    }
                }

                // Save stays visible only while at least two points, that is one segment, remain.
                if (pointStack.size() <= 1) {

                    int visibility = View.GONE;

                    activity.saveBt.setVisibility(visibility);
                } else {

                    int visibility = View.VISIBLE;

                    activity.saveBt.setVisibility(visibility);

                }

                // The total is rebuilt from zero over all remaining segments instead of
                // subtracting the removed segment.
                activity.totalDistance = 0.0;

                ArrayList<Double> latitudeList = activity.latitudes;

                // The newest coordinate is dropped from each list so that they mirror the popped
                // point.
                latitudeList.remove(latitudeList.size() - 1);

                ArrayList<Double> longitudeList = activity.longitudes;

                longitudeList.remove(longitudeList.size() - 1);
                // With fewer than two points the loop is skipped, so totalDistance stays 0 and the
                // values below become zero.
                if (pointStack.size() >= 2) {
                    activity.lat1Rad = new double[latitudeList.size()];
                    activity.lat2Rad = new double[latitudeList.size()];
                    activity.lon1Rad = new double[latitudeList.size()];
                    activity.lon2Rad = new double[latitudeList.size()];
                    // Sum of segment lengths by the spherical law of cosines, earth radius in km
                    for (int i = 0; i < latitudeList.size() - 1; i++) {
                        // Multiplying by this constant turns degrees into radians. Segment i runs
                        // from entry i to entry i + 1.
                        activity.lat1Rad[i] = latitudeList.get(i) * 0.017453292519943295d;
                        double[] lat2Array = activity.lat2Rad;
                        int next = i + 1;
                        double lat2Radians = latitudeList.get(next) * 0.017453292519943295d;
                        lat2Array[i] = lat2Radians;

                        double[] lon1Array = activity.lon1Rad;
                        double lon1Radians = longitudeList.get(i) * 0.017453292519943295d;

                        lon1Array[i] = lon1Radians;

                        double[] lon2Array = activity.lon2Rad;
                        double lon2Radians = longitudeList.get(next) * 0.017453292519943295d;

                        lon2Array[i] = lon2Radians;

                        double lat1ForSin = activity.lat1Rad[i];

                        double sin1 = Math.sin(lat1ForSin);

                        double lat2ForSin = activity.lat2Rad[i];

                        double sin2 = Math.sin(lat2ForSin);

                        double lat1ForCos = activity.lat1Rad[i];
                        double cos1 = Math.cos(lat1ForCos);

                        double lat2ForCos = activity.lat2Rad[i];
                        double cos2 = Math.cos(lat2ForCos);

                        double lon2ForDelta = activity.lon2Rad[i];
                        double lon1ForDelta = activity.lon1Rad[i];

                        double lonDelta = lon2ForDelta - lon1ForDelta;

                        double cos3 = Math.cos( lonDelta);

                        // Math.min clamps rounding error above 1, which would make acos return NaN
                        // for two identical points. Example: (0,0) to (0,1) gives cos of about
                        // 0.99985, an angle of about 0.017453 rad and about 111.195 km.
                        double distance = Math.acos(Math.min(1.0, (sin2 * sin1) + (cos2 * cos1 * cos3))) * 6371.01d;

                        activity.totalDistance += distance;
                    }
                }

                BigDecimal totalKmValue = new BigDecimal(activity.totalDistance);

                // Kilometres times 1000 give metres, which are scaled by unitFactor (parsed as a
                // decimal string) and cut, not rounded, to three places; 111.195 km with a factor
                // of 1 becomes 111194.926-ish.
                BigDecimal valueInUnit = totalKmValue.multiply(new BigDecimal(1000))
                        .multiply(new BigDecimal(activity.unitFactor)).setScale(3, BigDecimal.ROUND_DOWN);

                 activity.displayDistance = valueInUnit;

                double totalKm = activity.totalDistance;

                // The same total is kept in metres without the unit factor, also truncated to
                // three places.
                BigDecimal valueInMetres = new BigDecimal(totalKm).multiply(new BigDecimal(1000))
                        .setScale(3, BigDecimal.ROUND_DOWN);

                activity.distanceMetres = valueInMetres;

                activity.updateDistanceText();

            }
        }
    }

    @Override
    public final void onBackPressed() {

        // An open drawer takes the back press and closes it first, so the screen is left only when
        // the drawer is already closed.
        DrawerLayout drawerLayout = findViewById(R.id.drawerLayout);
        boolean drawerOpen = drawerLayout.isDrawerOpen(GravityCompat.START);
        if (drawerOpen) {
            drawerLayout.closeDrawer(GravityCompat.START);
            return;
        }
        Boolean returnToList = Boolean.valueOf(this.returnToListOnBack);
        // With the drawer closed, a screen that has saved nothing yet just finishes. Otherwise the
        // list activity is started and this one is not finished here.
        if (!returnToList) {
            finish();
            return;
        }
        Boolean returnToListAgain = Boolean.valueOf(this.returnToListOnBack);
        if (returnToListAgain) {
            Intent listIntent = new Intent(this, Display_all_measurements.class);
            // These flags clear the task stack, so the list activity becomes the only one left.
            listIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(listIntent);
        }
    }

    @Override
    public final void onProviderEnabled(String string) {
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_main, menu);

        return true;
    }

    @Override
    public final void onDestroy() {
        // The my-location layer is turned off only when tracking was on and a location permission
        // is still granted, which mirrors the checks done when it was enabled.
        if (locationTrackingEnabled && (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED)) {
            map.setMyLocationEnabled(false);
        }
        // The banner is released before super.onDestroy; the null check covers a view that was
        // never found.
        com.google.android.gms.ads.BaseAdView banner = adView;
        if (banner != null) {
            banner.destroy();
        }
        super.onDestroy();
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        // The drawer toggle is told about the new configuration so that its indicator keeps pace
        // with the new layout.
        drawerToggle.onConfigurationChanged(configuration);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The drawer toggle gets the first chance to handle the home button; otherwise the item
        // goes to the default handling.
        if (drawerToggle.onOptionsItemSelected(item)) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onProviderDisabled(String string) {
    }

    @Override
    public final void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public final void onPause() {
        // Updates registered in onResume are removed here, under the same tracking and permission
        // conditions, so that no fixes arrive while the screen is paused.
        if (locationTrackingEnabled && (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED)) {
            locationManager.removeUpdates(this);
        }
        com.google.android.gms.ads.BaseAdView banner = adView;
        if (banner != null) {
            banner.pause();
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();

        Boolean trackingEnabled = locationTrackingEnabled;
        if (trackingEnabled) {

            int providerKind = providerType;

            // Kind 0 uses the network provider and kind 1 uses GPS; any other value registers
            // nothing. Both request at most one update per hour (3600000 ms) and per 10000 metres
            // moved.
            if (providerKind == 0) {

                final Update_distance activity = this;

                int fineLocationPermission = ContextCompat.checkSelfPermission(activity, "android.permission.ACCESS_FINE_LOCATION");
                if (fineLocationPermission == PackageManager.PERMISSION_GRANTED
                        || ContextCompat.checkSelfPermission(activity, "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
                    locationManager.requestLocationUpdates("network", 3600000, 10000.0f, this);
                }
            } else if (providerKind == 1) {

                final Update_distance activity = this;

                int fineLocationPermission = ContextCompat.checkSelfPermission(activity, "android.permission.ACCESS_FINE_LOCATION");
                if (fineLocationPermission == PackageManager.PERMISSION_GRANTED
                        || ContextCompat.checkSelfPermission(activity, "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
                    String provider = "gps";
                    locationManager.requestLocationUpdates(provider, 3600000, 10000.0f, this);
                }
            }
        }
        com.google.android.gms.ads.BaseAdView banner = adView;
        if (banner != null) {
            banner.resume();
        }
    }


    @Override
    public final void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Syncing after the state has been restored makes the toggle icon match whether the drawer
        // is open.
        drawerToggle.syncState();
    }

    @Override
    public final void onMapsSdkInitialized(MapsInitializer.Renderer renderer) {
        // The returned ordinal is discarded, so the renderer choice has no effect here.
        renderer.ordinal();
    }
}
