/*
 * Lets the user tap points on a map to measure a path. The tapped points, their markers and the
 * lines between them are kept in three stacks, and the summed great-circle length is shown in a
 * chosen unit. onCreate reads display and unit settings from the default shared preferences,
 * builds the views, ads and a MeasurementDatabase, and requests the map from its fragment through
 * a MapCallback. undoLastPoint removes the newest point and recomputes the length, truncated to
 * three decimals, and updateDistanceText shows it once at least two points exist. When
 * showCurrentLocation is on, onResume subscribes to network or GPS updates, and each fix recentres
 * the camera.
 */
package com.obtatra.advanced_measurement_tool;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.result.GoogleMap;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.core.view.GravityCompat;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.gms.ads.AdView;
import mapmodel.CameraUpdateFactory;
import mapmodel.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.navigation.NavigationView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AlertDialog;
import app.listeners.CallbackRouter;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapsSdkInitializedCallback;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Stack;

import com.google.android.material.snackbar.Snackbar;

import mapmodel.MapLine;
import mapmodel.MapMarker;
import mapmodel.MarkerIcon;

import app.listeners2.DistanceMapClickListener;
import app.listeners2.DistanceMapDialogClickListener;
import app.listeners2.DrawerToggleListener;
import app.listeners2.ListenerAdapter;
import app.listeners2.MapCallback;
import app.listeners2.MeasurementDatabase;
import app.listeners2.PreferenceValues;
import app.listeners2.SaveDialogShowListener;

import androidx.core.content.ContextCompat;

import google.signature.ObjectHolder;

import com.google.android.gms.ads.AdRequest;

public class Find_distance_by_clicking_on_map extends AppCompatActivity implements LocationListener, OnMapsSdkInitializedCallback {
    /**
     * Path length in metres, truncated to three decimals and without the unit factor, next to
     * scaledDistance.
     */
    public BigDecimal distanceMeters;
    public double tapTotalDistance;
    public double segmentDistance;
    public String notes;
    public double totalDistance;
    public LocationManager locationManager;
    /**
     * Per-segment radian values rebuilt from scratch in undoLastPoint, one slot per stored
     * latitude; slot i holds the start of segment i, and endLatRad holds its end.
     */
    public double[] startLatRad;
    public double[] endLatRad;
    public double[] startLonRad;
    public double[] endLonRad;
    public Context context;
    public SharedPreferences preferences;
    public int perimeterUnit;
    public String unitLabel;
    public GoogleMap map;
    public AdRequest adRequest;
    /**
     * Chooses the provider in onResume: 0 means network, 1 means GPS, and any other value means no
     * subscription.
     */
    public int locationSource;
    public int mapType;
    public int mapTypeCode;
    public TextView distanceText;
    public FloatingActionButton saveButton;
    public FloatingActionButton infoButton;
    public FloatingActionButton deleteLastButton;
    public ProgressDialog progressDialog;
    public TextView successText;
    public int lineColor;
    /**
     * While TRUE, undoLastPoint changes only the counter and the delete button, and leaves the map
     * and the distance as they are.
     */
    public Boolean isSaved = Boolean.FALSE;
    /**
     * Tracked apart from the points stack and decremented on every undo, even when nothing is
     * removed, so it can fall below zero; any value of zero or below hides the delete button.
     */
    public int pointCount;
    public boolean showCompass;
    public boolean showZoomLevel;
    public boolean showMapToolbar;
    public boolean showCurrentLocation;
    public float lineWidth;
    public MeasurementDatabase database;
    public ArrayList longitudes;
    public int zoomLevel;
    public String mapTypeName;
    public String title;
    public InterstitialAd interstitialAd;
    public AdView adView;
    public NavigationView navigationView;
    public Snackbar snackbar;
    public DrawerLayout drawerLayout;
    public DrawerToggleListener drawerToggle;
    /**
     * Kept in step: point k has marker k, and the line stack holds one fewer entry than points,
     * one line per consecutive pair.
     */
    public final Stack points = new Stack();
    public final Stack polylines = new Stack();
    public final Stack markers = new Stack();
    /**
     * Static, so every instance shares it; each onCreate replaces it.
     */
    public static MarkerIcon markerIcon;
    public String longitudesText;
    public ArrayList latitudes;
    /**
     * Decimal text from PreferenceValues that is passed to the BigDecimal(String) constructor, so
     * it has to parse as a number or that constructor throws NumberFormatException.
     */
    public String unitFactor;
    /**
     * Starts at zero, so updateDistanceText has a value before any point exists.
     */
    public BigDecimal scaledDistance = new BigDecimal(0);
    public String distanceMetersText;
    public String latitudesText;

    @Override
    public final void onBackPressed() {
        // A first back press only closes an open drawer; otherwise a non-cancelable dialog asks
        // before leaving, with codes 3 and 4 for YES and NO.
        DrawerLayout drawerLayout = (DrawerLayout) this.findViewById(R.id.drawerLayout);

        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
            dialogBuilder.setTitle("Leave application?");
            dialogBuilder.setMessage("Are you sure you want to leave the application?");
            dialogBuilder.setCancelable(false);
            dialogBuilder.setPositiveButton("YES", new DistanceMapDialogClickListener(this, 3));
            dialogBuilder.setNegativeButton("NO", new DistanceMapDialogClickListener(this, 4));
            dialogBuilder.show();
        }
    }

    @Override
    public final void onMapsSdkInitialized(MapsInitializer.Renderer renderer) {
        renderer.ordinal();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.find_distance_by_clicking_on_map);
        if (this.getSupportActionBar() != null) {
            this.getSupportActionBar().show();
            this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            this.getSupportActionBar().setHomeButtonEnabled(true);
            this.getSupportActionBar().setDisplayOptions(1, 1);
        }

        this.drawerLayout = (DrawerLayout) this.findViewById(R.id.drawerLayout);
        this.drawerToggle = new DrawerToggleListener(this, this.drawerLayout, 7);
        this.drawerLayout.addDrawerListener(this.drawerToggle);
        this.navigationView = (NavigationView) this.findViewById(R.id.navigation_view);
        this.navigationView.setNavigationItemSelectedListener(new CallbackRouter(23, this));
        this.navigationView.setItemIconTintList(null);
        MapsInitializer.initialize(this.getApplicationContext(), MapsInitializer.Renderer.LATEST, this);

        this.context = this.getApplicationContext();
        this.pointCount = 0;
        this.locationManager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
        this.preferences = PreferenceManager.getDefaultSharedPreferences(this.getBaseContext());
        // Preferences are stored as strings; Integer.parseInt throws NumberFormatException if a
        // stored value is not an integer, and "0" is used when the key is absent.
        this.mapType = Integer.parseInt(this.preferences.getString("map_type", "0"));
        this.mapTypeCode = PreferenceValues.toMapType(this.mapType);
        this.mapTypeName = PreferenceValues.toMapTypeName(this.mapType);
        // With no stored value the zoom comes from "18"; perimeter_unit defaults to "1", which
        // selects both the factor and the label below.
        this.zoomLevel = PreferenceValues.toZoomLevel(this.preferences.getString("zoom_level", "18"));
        this.perimeterUnit = Integer.parseInt(this.preferences.getString("perimeter_unit", "1"));
        this.unitFactor = PreferenceValues.toPerimeterFactor(this.perimeterUnit);
        this.unitLabel = PreferenceValues.toPerimeterUnit(this.perimeterUnit);
        this.lineWidth = PreferenceValues.toLineWidth(Integer.parseInt(this.preferences.getString("line_width", "2")));
        this.lineColor = PreferenceValues.toLineColor(Integer.parseInt(this.preferences.getString("line_color", "0")));
        this.showCompass = this.preferences.getBoolean("display_compass", true);
        this.showZoomLevel = this.preferences.getBoolean("display_zoom_level", true);
        this.showMapToolbar = this.preferences.getBoolean("display_map_toolbar", false);
        this.showCurrentLocation = this.preferences.getBoolean("display_current_location", true);
        this.distanceText = this.findViewById(R.id.distance_text);
        this.successText = this.findViewById(R.id.success);
        // Replaces the shared static icon each time any instance is created.
        markerIcon = BitmapDescriptorFactory.fromResource(R.drawable.marker);
        this.latitudes = new ArrayList();
        this.longitudes = new ArrayList();
        // Runs while the point stack is empty, so the distance label starts blank.
        this.updateDistanceText();
        this.database = new MeasurementDatabase(this.context);
        FloatingActionMenu floatingActionMenu = (FloatingActionMenu) this.findViewById(R.id.fab_menu);
        this.infoButton = (FloatingActionButton) this.findViewById(R.id.fab_info);
        this.saveButton = (FloatingActionButton) this.findViewById(R.id.fab_save);
        this.deleteLastButton = (FloatingActionButton) this.findViewById(R.id.fab_delete_last_point);
        this.saveButton.setOnClickListener(new DistanceMapClickListener(this, 2));
        this.infoButton.setOnClickListener(new DistanceMapClickListener(this, 2));
        this.deleteLastButton.setOnClickListener(new DistanceMapClickListener(this, 2));
        // A later setOnClickListener replaces the earlier one, so save ends with code 0, delete
        // with code 1, and info keeps code 2.
        this.saveButton.setOnClickListener(new DistanceMapClickListener(this, 0));
        this.deleteLastButton.setOnClickListener(new DistanceMapClickListener(this, 1));
        this.adView = this.findViewById(R.id.adView);
        this.adRequest = new AdRequest(new ObjectHolder(13));
        this.adView.loadAd(this.adRequest);
        // The interstitial reuses the banner's request, and its load result goes to
        // ListenerAdapter with code 4.
        InterstitialAd.load(this, "ca-app-pub-0000000000000000/0000000002", this.adRequest, new ListenerAdapter(this, 4));
        ((Snippet_window_find_distance_b_c_o_m) this.getSupportFragmentManager().findFragmentById(R.id.fragment)).requestMap(new MapCallback(this, 4));
    }

    @Override
    public final void onDestroy() {
        // Guarded by the same setting and permissions as the subscription, so the layer is turned
        // off only in the cases where it could have been turned on.
        if (this.showCurrentLocation && (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
            this.map.setMyLocationEnabled(false);
        }
        if (this.adView != null) {
            this.adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        // Unsubscribes only when onResume would have subscribed, that is, when the setting is on
        // and a permission is held.
        if (this.showCurrentLocation && (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
            this.locationManager.removeUpdates(this);
        }
        if (this.adView != null) {
            this.adView.pause();
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (this.showCurrentLocation) {
            // Without the current-location setting, no updates are requested and onLocationChanged
            // is never called.
            if (this.locationSource == 0) {
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    // 600000 ms is ten minutes, and with a 10 m minimum distance a fix comes at
                    // most every ten minutes and only after moving.
                    this.locationManager.requestLocationUpdates("network", 600000L, 10.0F, this);
                }
            } else if (this.locationSource == 1 && (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
                this.locationManager.requestLocationUpdates("gps", 600000L, 10.0F, this);
            }
        }
        if (this.adView != null) {
            this.adView.resume();
        }
    }

    @Override
    public final void onLocationChanged(Location location) {
        // Fires only through the onResume subscription, and each fix jumps the camera to that fix
        // at the configured zoom, with tilt and bearing at 0.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            this.map.setMyLocationEnabled(true);
        }

        LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
        float zoom = (float) this.zoomLevel;
        CameraPosition cameraPosition = new CameraPosition(latLng, zoom, 0.0F, 0.0F);
        this.map.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
    }

    @Override
    public final void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public final void onProviderEnabled(String provider) {
    }

    @Override
    public final void onProviderDisabled(String provider) {
    }

    public final boolean onOptionsItemSelected(MenuItem item) {
        if (this.drawerToggle.onOptionsItemSelected(item)) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        this.drawerToggle.syncState();
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        this.drawerToggle.onConfigurationChanged(newConfig);
    }

    public final void showDistanceDialog() {
        LayoutInflater inflater = this.getLayoutInflater();
        // Inflated with a null root because the dialog, not a parent view, hosts the layout.
        View alertLayout = inflater.inflate(R.layout.distance_by_clicking, null);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setView(alertLayout);
        // Both buttons get null listeners here; SaveDialogShowListener is given the two inputs and
        // the dialog with code 1, and runs when the dialog is shown.
        dialogBuilder.setPositiveButton("OK", null);
        dialogBuilder.setNegativeButton("CANCEL", null);
        AlertDialog dialog = dialogBuilder.create();
        EditText titleInput = alertLayout.findViewById(R.id.input_distance);
        titleInput.setTextColor(Color.BLACK);
        titleInput.setHintTextColor(Color.GRAY);
        EditText notesInput = alertLayout.findViewById(R.id.input_notes);
        notesInput.setTextColor(Color.BLACK);
        notesInput.setHintTextColor(Color.GRAY);
        dialog.setOnShowListener(new SaveDialogShowListener(this, titleInput, notesInput, dialog, 1));
        dialog.show();
    }

    public final void updateDistanceText() {
        // With fewer than two points there is no segment, so the label is cleared rather than
        // showing 0.000.
        if (this.points.size() < 2) {
            this.distanceText.setText("");
        } else {
            if (this.points.size() < 2) {
                return;
            }

            // toPlainString never uses exponent notation; for example, 111.193 followed by the
            // unit label.
            this.distanceText.setText(this.scaledDistance.toPlainString() + this.unitLabel);
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Returning true makes the inflated menu_main items visible.
        this.getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    // Drops the last tapped point with its marker and line, then recomputes the great-circle path length.
    public static void undoLastPoint(Find_distance_by_clicking_on_map activity) {
        // The counter drops before the isSaved check, so it changes even when no point is removed.
        --activity.pointCount;
        if (activity.pointCount <= 0) {
            activity.deleteLastButton.setVisibility(View.GONE);
        } else {
            activity.deleteLastButton.setVisibility(View.VISIBLE);
        }

        // While isSaved is true, only the counter and the button change.
        if (!activity.isSaved) {
            // The empty check keeps pop from throwing EmptyStackException when an undo comes after
            // every point has already been removed.
            if (!activity.points.isEmpty()) {
                // The marker and the point are popped together, which keeps the two stacks the
                // same length.
                MapMarker marker = (MapMarker) activity.markers.pop();
                marker.remove();
                LatLng point = (LatLng) activity.points.pop();
                // One line is removed only if a point remains; removing the first and only point
                // leaves no line to pop. For example, 3 points and 2 lines become 2 points and 1
                // line.
                if (!activity.points.isEmpty() && !activity.polylines.isEmpty()) {
                    MapLine polyline = (MapLine) activity.polylines.pop();
                    polyline.remove();
                }

                // Saving needs at least two points, the same threshold updateDistanceText uses to
                // show a length.
                if (activity.points.size() <= 1) {
                    activity.saveButton.setVisibility(View.GONE);
                } else {
                    activity.saveButton.setVisibility(View.VISIBLE);
                }

                // The total is rebuilt from the remaining coordinates instead of subtracting the
                // removed segment.
                activity.totalDistance = 0.0;
                // Expects the coordinate lists to hold one entry per point, in tap order; the last
                // entry of each is dropped to match the popped point.
                activity.latitudes.remove(activity.latitudes.size() - 1);
                activity.longitudes.remove(activity.longitudes.size() - 1);
                int i;
                // With fewer than two points the loop is skipped, the total stays 0.0, and the
                // scaled distance becomes 0.000.
                if (activity.points.size() >= 2) {
                    activity.startLatRad = new double[activity.latitudes.size()];
                    activity.endLatRad = new double[activity.latitudes.size()];
                    activity.startLonRad = new double[activity.latitudes.size()];
                    activity.endLonRad = new double[activity.latitudes.size()];

                    // Pairs each point i with point i+1, so n points give n-1 segments and the
                    // last array slot is left unused.
                    for (i = 0; i < activity.latitudes.size() - 1; ++i) {
                        // Multiplying by π/180 converts degrees to radians; the raw list elements
                        // are cast to Double, so any other element type throws ClassCastException.
                        activity.startLatRad[i] = (Double) activity.latitudes.get(i) * 0.017453292519943295;
                        activity.endLatRad[i] = (Double) activity.latitudes.get(i + 1) * 0.017453292519943295;
                        activity.startLonRad[i] = (Double) activity.longitudes.get(i) * 0.017453292519943295;
                        activity.endLonRad[i] = (Double) activity.longitudes.get(i + 1) * 0.017453292519943295;
                        // Spherical law of cosines: the cosine of the central angle is sin φ1·sin
                        // φ2 + cos φ1·cos φ2·cos Δλ.
                        double sinProduct = Math.sin(activity.startLatRad[i]) * Math.sin(activity.endLatRad[i]);
                        double cosProduct = Math.cos(activity.startLatRad[i]) * Math.cos(activity.endLatRad[i]);
                        double cosLonDelta = Math.cos(activity.endLonRad[i] - activity.startLonRad[i]);
                        // Clamping to 1.0 keeps rounding from pushing the argument above 1, where
                        // acos would return NaN; for two identical points, acos(1.0) gives a
                        // segment length of 0.
                        double centralAngle = Math.acos(Math.min(1.0, sinProduct + cosProduct * cosLonDelta));
                        // The mean Earth radius in kilometres makes each segment a length in km;
                        // for example, a central angle of 0.001 rad gives 6.37101 km.
                        double earthRadiusKm = 6371.01;
                        double distance = centralAngle * earthRadiusKm;
                        activity.totalDistance += distance;
                    }
                }

                // Kilometres × 1000 gives metres, and × unitFactor gives the chosen unit.
                // setScale(3, BigDecimal.ROUND_DOWN) truncates toward zero to three places, since rounding mode 1 is
                // ROUND_DOWN. For example, 0.1111939 km with factor "1" gives 111.193.
                activity.scaledDistance = (new BigDecimal(activity.totalDistance)).multiply(new BigDecimal(1000))
                        .multiply(new BigDecimal(activity.unitFactor)).setScale(3, BigDecimal.ROUND_DOWN);
                // Same truncation as the scaled value, but without the unit factor, so it always
                // holds metres.
                activity.distanceMeters = (new BigDecimal(activity.totalDistance)).multiply(new BigDecimal(1000)).setScale(3, BigDecimal.ROUND_DOWN);
                // Refreshes the label from the newly computed scaled value.
                activity.updateDistanceText();
            }
        }
    }
}
