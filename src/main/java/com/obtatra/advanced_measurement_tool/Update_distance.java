package com.obtatra.advanced_measurement_tool;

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
import com.google.android.gms.internal.ads.dl1;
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

/**
 * Screen for editing a saved distance measurement. It loads one table_distance row by id, lets
 * points be added to and undone on the map, and recentres the camera on location fixes while
 * tracking is enabled.
 */
public class Update_distance extends AppCompatActivity implements OnMapsSdkInitializedCallback, LocationListener {

    public TextView distanceLabel;
    public Context context;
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
     * points, markers and polylines move in step: one marker per point and one segment per
     * consecutive pair.
     */
    public final Stack<LatLng> points = new Stack<>();
    public final Stack<MapLine> polylines = new Stack<>();
    public final Stack<mapmodel.MapMarker> markers = new Stack<>();
    public final ArrayList<Double> savedLatitudes = new ArrayList<>();
    public final ArrayList<Double> savedLongitudes = new ArrayList<>();
    public int pointCount, editCount, providerType;
    public boolean locationTrackingEnabled, displayCompass, displayZoomLevel, displayMapToolbar, returnToListOnBack;
    public Boolean isSaved = Boolean.FALSE;
    public float lineWidth;
    public int lineColor;
    public LocationManager locationManager;
    public double[] lat1Rad;
    public double[] lon2Rad;
    public double[] lat2Rad;
    public double[] lon1Rad;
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

        AdRequest request = new AdRequest(new google.signature.ObjectHolder(13));
        adRequest = request;
        adView.loadAd(request);

        com.google.android.gms.ads.interstitial.InterstitialAd.load(this, "ca-app-pub-0000000000000000/0000000000", adRequest,
                new ListenerAdapter(this, 7));

        pointCount = 0;
        editCount = 0;
        locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);

        FloatingActionMenu fabMenu = findViewById(R.id.fab_menu);
        int id = R.id.fab_save;
        infoBt = findViewById(R.id.fab_info);
        saveBt = findViewById(id);
        deleteBt = findViewById(R.id.fab_delete_last_point);

        saveBt.setOnClickListener(new DistanceButtonListener(this, 2));
        infoBt.setOnClickListener(new DistanceButtonListener(this, 2));
        deleteBt.setOnClickListener(new DistanceButtonListener(this, 2));

        String input_Str = getIntent().getStringExtra("id_for_update");

        // updateId stays 0 unless the extra "id_for_update" carries that same text. getStringExtra
        // returns null when the extra is absent, and equalsIgnoreCase on null throws.
        if (input_Str.equalsIgnoreCase("id_for_update")) {
            int id_For_update = getIntent().getIntExtra("UPDATE_ID", 0);
            updateId = id_For_update;
        }

        SQLiteDatabase database = new MeasurementDatabase(Update_distance.this).getWritableDatabase();
        cursor = database.rawQuery("SELECT id, date_time, date_and_time, title, notes, longtitude, latitude, distance  FROM table_distance WHERE id = ?", new String[]{"" + updateId});

        // The fields stay null unless exactly one row matches. date_time and date_and_time are
        // read but their values are discarded.
        if(cursor.getCount() == 1){

            cursor.moveToFirst();

            int id2 = Integer.parseInt(cursor.getString(cursor.getColumnIndexOrThrow("id")));
            recordId = id2;
            cursor.getString(cursor.getColumnIndexOrThrow("date_time"));
            cursor.getString(cursor.getColumnIndexOrThrow("date_and_time"));
            title = cursor.getString(cursor.getColumnIndexOrThrow("title"));
            notes = cursor.getString(cursor.getColumnIndexOrThrow("notes"));
            longitude = cursor.getString(cursor.getColumnIndexOrThrow("longtitude"));
            latitude = cursor.getString(cursor.getColumnIndexOrThrow("latitude"));
            storedDistance = cursor.getString(cursor.getColumnIndexOrThrow("distance"));

        }
        cursor.close();
        database.close();

        Snippet_window_for_update_distance mapFragment = (Snippet_window_for_update_distance) getSupportFragmentManager()
                .findFragmentById(R.id.fragment);
        mapFragment.requestMap(new MapCallback(this, 7));

        // A view holds a single click listener, so these replace the ones set above. Save and
        // delete end up with kinds 0 and 1, while info keeps kind 2.
        DistanceButtonListener listener22 = new DistanceButtonListener(this, 0);

        saveBt.setOnClickListener(listener22);

        DistanceButtonListener listener24 = new DistanceButtonListener(this, 1);

        deleteBt.setOnClickListener(listener24);

    }

    @Override
    public final void onLocationChanged(Location location22) {
        Context context2 = this;
        int AccessFineLocation = ContextCompat.checkSelfPermission(context2, "android.permission.ACCESS_FINE_LOCATION");
        if (AccessFineLocation == 0
                || ContextCompat.checkSelfPermission(context2, "android.permission.ACCESS_COARSE_LOCATION") == 0) {
            map.setMyLocationEnabled(true);
        }

        LatLng currentLocation = new LatLng(location22.getLatitude(), location22.getLongitude());
        float f = zoom;
        // Recentres on each fix at the stored zoom with zero tilt and bearing.
        CameraPosition camera_position = new CameraPosition(currentLocation, f, 0.0f, 0.0f);
        map.moveCamera(dl1.newCameraPosition(camera_position));
    }

    public final void addPoint(LatLng point) {
        // pointCount rises even when isSaved is set and nothing is drawn, and the delete
        // button is shown.
        pointCount++;
        int i14 = pointCount;
        if (i14 >= 1) {
            deleteBt.setVisibility(View.GONE);
            deleteBt.setVisibility(View.VISIBLE);
        } else {
            deleteBt.setVisibility(View.GONE);
        }

        Boolean z = isSaved;

        if (!z) {
            Stack<LatLng> stack = points;
            // The first point gets only a marker. From the second point on, a segment joins the
            // current top of the stack to the new point, so the line must be drawn before the
            // point is pushed.
            if (!stack.isEmpty()) {

                Stack polylines2 = polylines;

                GoogleMap aGoogleMap = map;

                // Segment from the previous point to the new one
                PolylineSpec poly_2 = new PolylineSpec();
                poly_2.color = lineColor;
                poly_2.width = lineWidth;

                LatLng top_stack = stack.peek();
                poly_2.addPoint(top_stack);
                poly_2.addPoint(point);

                MapLine poly = aGoogleMap.addPolyline(poly_2);

                polylines2.push(poly);

                int Id_Text = stack.size();
                if (Id_Text >= 1) {
                    saveBt.setVisibility(View.VISIBLE);
                } else {
                    saveBt.setVisibility(View.GONE);

                }
            }

            GoogleMap aGoogleMap5 = map;
            shapes.MarkerSpec a_2_mark = new shapes.MarkerSpec();
            a_2_mark.setPosition(point);
            boolean A2FMarker = true;
            a_2_mark.enabled = A2FMarker;
            a_2_mark.icon = markerIcon;

            markers.push(aGoogleMap5.addMarker(a_2_mark));

            Stack<LatLng> aPoints = points;
            aPoints.push(point);

            // This only shows displayDistance as last computed. Adding a point does not
            // recalculate it here.
            updateDistanceText();
        }

    }

    public final void showEditDialog() {

        final Update_distance underEditDialog = this;

        View dialogView = getLayoutInflater().inflate(R.layout.custom_dialog_update, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(underEditDialog);

        builder.setView(dialogView);
        builder.setPositiveButton("OK", null);
        builder.setNegativeButton("CANCEL", null);

        AlertDialog dialog = builder.create();

        EditText distance = dialogView.findViewById(R.id.input_distance);
        // The field with id input_distance is filled with the title, not a distance.
        distance.setText(title);
        distance.setTextColor(Color.BLACK);
        distance.setHintTextColor(Color.GRAY);


        EditText notes = dialogView.findViewById(R.id.input_notes);
        notes.setText(underEditDialog.notes);
        notes.setTextColor(Color.BLACK);
        notes.setHintTextColor(Color.GRAY);


        // The show listener receives both fields and the dialog itself. The OK and CANCEL buttons
        // were given no listeners of their own.
        dialog.setOnShowListener(new SaveDialogShowListener(underEditDialog, distance, notes, dialog, 3));

        dialog.show();
    }

    public final void updateDistanceText() {

        AbstractCollection<?> aPoints = points;

        int pointsSize = aPoints.size();

        // Fewer than two points means no distance, so the label is cleared. Otherwise
        // displayDistance is shown without an exponent, followed by unitSuffix.
        if (pointsSize < 2) {

            TextView labelDistance = distanceLabel;
            labelDistance.setText("");

        } else {
            if (pointsSize >= 2) {

                TextView labelDistance = distanceLabel;
                String textRecord = this.displayDistance.toPlainString();
                StringBuilder sb = new StringBuilder(textRecord);
                textRecord = this.unitSuffix;

                labelDistance.setText(sb.append(textRecord).toString());

            }
        }
    }

    public static void undoLastPoint(Update_distance u_d) {
        // Both counters change before the isSaved check, so they move even when no point
        // is removed.
        int redoPoint = u_d.editCount + 1;
        u_d.editCount = redoPoint;
        int twoPoints = u_d.pointCount - 1;
        u_d.pointCount = twoPoints;

        if (u_d.pointCount <= 0) {

            int i8 = View.GONE;
            u_d.deleteBt.setVisibility(i8);
        } else {

            int i8 = View.VISIBLE;
            u_d.deleteBt.setVisibility(i8);
        }

        Boolean z = u_d.isSaved;

        if (!z) {

            Stack<LatLng> stack = u_d.points;
            if (!stack.isEmpty()) {

                Stack<mapmodel.MapMarker> aMarkers = u_d.markers;

                // Markers and points are popped together because each added point pushed exactly
                // one marker.
                mapmodel.MapMarker zz = aMarkers.pop();

                zz.remove();

                LatLng latLngItem = stack.pop();

                int index = stack.size();

                Stack<MapLine> polylines = u_d.polylines;
                // The first point has no segment, so a polyline is removed only when a point still
                // remains before the popped one. polylines therefore holds one entry fewer than
                // points.
                if (index >= 1) {

                    if (!polylines.isEmpty()) {

                        MapLine polyPointsDelete = polylines.pop();

                        polyPointsDelete.remove();

                    }
                }

                if (stack.size() <= 1) {

                    int i8 = View.GONE;

                    u_d.saveBt.setVisibility(i8);
                } else {

                    int i8 = View.VISIBLE;

                    u_d.saveBt.setVisibility(i8);

                }

                // The total is rebuilt from the coordinate lists on every undo instead of being
                // reduced by the removed segment, so it starts from zero. With fewer than two
                // points left it stays zero.
                u_d.totalDistance = 0.0;

                ArrayList<Double> Latss = u_d.latitudes;

                // These lists feed the recalculation below. Removing from an empty list throws
                // IndexOutOfBoundsException.
                Latss.remove(Latss.size() - 1);

                ArrayList<Double> Longss = u_d.longitudes;

                Longss.remove(Longss.size() - 1);
                if (stack.size() >= 2) {
                    int s1 = Latss.size();
                    u_d.lat1Rad = new double[s1];
                    int s2 = Latss.size();
                    u_d.lat2Rad = new double[s2];
                    int s3 = Latss.size();
                    u_d.lon1Rad = new double[s3];
                    int s4 = Latss.size();
                    u_d.lon2Rad = new double[s4];
                    // Sum of segment lengths by the spherical law of cosines, earth radius in km
                    for (int i = 0; i < Latss.size() - 1; i++) {
                        // Multiplying by pi/180 turns degrees into radians. Each pass fills slot i
                        // from entries i and i+1, so the last slot of each array is never written.
                        u_d.lat1Rad[i] = Latss.get(i) * 0.017453292519943295d;
                        double[] aLat1Rad = u_d.lat2Rad;
                        int pp = i + 1;
                        double pp2 = Latss.get(pp) * 0.017453292519943295d;
                        aLat1Rad[i] = pp2;

                        double[] aLon1Rad = u_d.lon1Rad;
                        double pp5 = Longss.get(i) * 0.017453292519943295d;

                        aLon1Rad[i] = pp5;

                        double[] aLon2Rad = u_d.lon2Rad;
                        double pp6 = Longss.get(pp) * 0.017453292519943295d;

                        aLon2Rad[i] = pp6;

                        double pp7 = u_d.lat1Rad[i];

                        double sin1 = Math.sin(pp7);

                        double pp8 = u_d.lat2Rad[i];

                        double sin2 = Math.sin(pp8);

                        double pp9 = u_d.lat1Rad[i];
                        double cos1 = Math.cos(pp9);

                        double pp10 = u_d.lat2Rad[i];
                        double cos2 = Math.cos(pp10);

                        double pp11 = u_d.lon2Rad[i];
                        double pp13 = u_d.lon1Rad[i];

                        double pp$ = pp11 - pp13;

                        double cos3 = Math.cos( pp$);

                        double distance = Math.acos(Math.min(1.0, (sin2 * sin1) + (cos2 * cos1 * cos3))) * 6371.01d;

                        u_d.totalDistance += distance;
                    }
                }

                BigDecimal points = new BigDecimal(u_d.totalDistance);

                // Rounding mode 1 is ROUND_DOWN, so the value is truncated to three decimals. For
                // example, 1.5 km gives 1500 m, and a unitFactor of "0.001" gives 1.500.
                // unitFactor is parsed as a decimal string, so it must hold a number.
                BigDecimal valInMeter = points.multiply(new BigDecimal(1000))
                        .multiply(new BigDecimal(u_d.unitFactor)).setScale(3, 1);

                 u_d.displayDistance = valInMeter;

                double drawValue = u_d.totalDistance;

                // distanceMetres keeps the same total in metres with no unit factor applied, also
                // truncated to three decimals.
                BigDecimal distCenti = new BigDecimal(drawValue).multiply(new BigDecimal(1000))
                        .setScale(3, 1);

                u_d.distanceMetres = distCenti;

                u_d.updateDistanceText();

            }
        }
    }

    @Override
    public final void onBackPressed() {

        DrawerLayout drawerLayout = findViewById(R.id.drawerLayout);
        boolean z = drawerLayout.isDrawerOpen(GravityCompat.START);
        if (z) {
            drawerLayout.closeDrawer(GravityCompat.START);
            return;
        }
        Boolean valueOf = Boolean.valueOf(this.returnToListOnBack);
        // With the drawer closed, a screen not opened from the list just finishes. Otherwise the
        // list activity is started and this one is not finished here.
        if (!valueOf) {
            finish();
            return;
        }
        Boolean valueOf2 = Boolean.valueOf(this.returnToListOnBack);
        if (valueOf2) {
            Intent input_String = new Intent(this, Display_all_measurements.class);
            input_String.setFlags(268468224);
            startActivity(input_String);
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
        // Turns off the map's my-location layer before teardown, under the same check that turned
        // it on.
        if (locationTrackingEnabled && (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") == 0 || ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION") == 0)) {
            map.setMyLocationEnabled(false);
        }
        com.google.android.gms.ads.BaseAdView availability = adView;
        if (availability != null) {
            availability.destroy();
        }
        super.onDestroy();
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        drawerToggle.onConfigurationChanged(configuration);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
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
        // Uses the same condition as onResume, so updates are removed only when they could have
        // been requested.
        if (locationTrackingEnabled && (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") == 0 || ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION") == 0)) {
            locationManager.removeUpdates(this);
        }
        com.google.android.gms.ads.BaseAdView availability = adView;
        if (availability != null) {
            availability.pause();
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();

        Boolean enable_tracking = locationTrackingEnabled;
        if (enable_tracking) {

            int provider_Type = providerType;

            if (provider_Type == 0) {

                final Update_distance str3 = this;

                int ACCESS_FINE_LOCATION = ContextCompat.checkSelfPermission(str3, "android.permission.ACCESS_FINE_LOCATION");
                if (ACCESS_FINE_LOCATION == 0
                        || ContextCompat.checkSelfPermission(str3, "android.permission.ACCESS_COARSE_LOCATION") == 0) {
                    // Updates arrive at most once an hour and only after 10 km of movement.
                    // providerType 0 uses the network provider, 1 uses GPS, and any other value
                    // requests nothing.
                    locationManager.requestLocationUpdates("network", 3600000, 10000.0f, this);
                }
            } else if (provider_Type == 1) {

                final Update_distance str3 = this;

                int ACCESS_FINE_LOCATION = ContextCompat.checkSelfPermission(str3, "android.permission.ACCESS_FINE_LOCATION");
                if (ACCESS_FINE_LOCATION == 0
                        || ContextCompat.checkSelfPermission(str3, "android.permission.ACCESS_COARSE_LOCATION") == 0) {
                    String provider = "gps";
                    locationManager.requestLocationUpdates(provider, 3600000, 10000.0f, this);
                }
            }
        }
        com.google.android.gms.ads.BaseAdView availability2 = adView;
        if (availability2 != null) {
            availability2.resume();
        }
    }


    @Override
    public final void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        drawerToggle.syncState();
    }

    @Override
    public final void onMapsSdkInitialized(MapsInitializer.Renderer type) {
        type.ordinal();
    }
}
