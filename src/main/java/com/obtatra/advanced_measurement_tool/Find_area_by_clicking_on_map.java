/*
 * Keeps a polygon of map points in three stacks and two coordinate lists, and shows its perimeter
 * and spherical area in units read from shared preferences. onCreate reads the preferences, wires
 * the drawer, ads and buttons, and requests the map. undoLastPoint drops the last point,
 * recomputes the great-circle perimeter and calls updateResultViews, which calls computeArea to
 * redraw the filled polygon and format the area. Location updates are requested in onResume and
 * removed in onPause, only when showing the current location is enabled and a location permission
 * is held; each fix moves the camera.
 */
package com.obtatra.advanced_measurement_tool;

import android.content.pm.PackageManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.gms.ads.AdView;
import mapmodel.CameraUpdateFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.navigation.NavigationView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.maps.android.SphericalUtil;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.listeners2.AreaMapClickListener;
import app.listeners2.AreaMapDialogClickListener;
import app.listeners2.DrawerToggleListener;
import app.listeners2.ListenerAdapter;
import app.listeners2.MapCallback;
import app.listeners2.PreferenceValues;
import app.listeners2.MeasurementDatabase;
import app.listeners2.SaveDialogShowListener;

import mapdelegate.PolygonDelegateProxy;

import j3.OnMarkerClickListener;
import j3.OnMarkerDragListener;
import j3.OnPolygonClickListener;
import com.google.android.gms.maps.OnMapsSdkInitializedCallback;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Stack;

import com.google.android.material.snackbar.Snackbar;

import mapmodel.MarkerIcon;
import mapmodel.MapPolygon;
import mapmodel.MapLine;

import com.google.android.gms.ads.AdRequest;

/**
 * Serves as its own location listener, though the three provider callbacks below do nothing; only
 * onLocationChanged acts on a fix.
 */
public class Find_area_by_clicking_on_map extends AppCompatActivity
        implements OnMarkerDragListener, OnMarkerClickListener, OnPolygonClickListener, LocationListener, OnMapsSdkInitializedCallback {

    public LocationManager locationManager;

    public ProgressDialog progressDialog;
    /**
     * Alpha 128 of 255 makes the polygon fill about half transparent.
     */
    public static final int fillColor = Color.argb(128, 39, 112, 232);
    public int perimeterUnitIndex;
    public int areaUnitIndex;
    public float lineWidth;
    public int mapTypeIndex;
    public int mapTypeValue;
    public String mapTypeName;
    public int zoomLevel;

    public double perimeterKm;
    public TextView areaText;
    public TextView distanceText;
    public FloatingActionButton saveFab;
    public FloatingActionButton deleteLastPointFab;
    public FloatingActionButton infoFab;
    public String perimeterString;
    public String areaString;
    public double[] latRadians;
    public double[] lngRadians;
    public double[] nextLatRadians;
    public double[] nextLngRadians;

    public androidx.activity.result.GoogleMap map;

    /**
     * Kept in step with latLngStack: undoLastPoint removes one entry from each list whenever it
     * pops a point, and the perimeter loop reads coordinates from these lists rather than from the
     * stack.
     */
    public ArrayList<Double> latitudeList;
    public ArrayList<Double> longitudeList;
    public int pointCount;
    public boolean displayCurrentLocation;
    public Snackbar snackbar;
    public BigDecimal perimeterMeters;

    public MapPolygon areaPolygon;

    public SharedPreferences preferences;

    public int lineColor;
    public String areaFactor;
    public String perimeterFactor;
    public String longitudesText;
    public String latitudesText;
    public Context appContext;

    public String areaUnitLabel;
    public String perimeterUnitLabel;
    public int locationProviderIndex;
    public String notes;
    public String title;
    public TextView successText;
    public boolean displayZoomLevel;
    public boolean displayCompass;
    public boolean displayMapToolbar;
    public MeasurementDatabase databaseHelper;
    public static MarkerIcon markerIcon;

    public DrawerLayout drawerLayout;
    public DrawerToggleListener drawerToggle;
    public NavigationView navigationView;

    public AdView adView;
    public AdRequest adRequest;
    public double tapPerimeterKm;

    /**
     * Static and given the activity, so it can be called from a listener; it works only on this
     * activity's public fields and finishes by refreshing the text views.
     */
    public static void undoLastPoint(Find_area_by_clicking_on_map activity) {
        activity.pointCount--;
        if (activity.pointCount <= 0) {
            activity.deleteLastPointFab.setVisibility(View.GONE);
        } else {
            activity.deleteLastPointFab.setVisibility(View.VISIBLE);
        }
        // The point count and the undo button visibility change even when nothing is popped. The
        // geometry is only touched while the stack holds a point and nothing has been saved.
        if (!activity.isSaved && !activity.latLngStack.isEmpty()) {
            ((mapmodel.MapMarker) activity.markerStack.pop()).remove();
            // Marker and point are popped together so that markerStack and latLngStack keep the
            // same length.
            activity.latLngStack.pop();
            // A line is popped only when a point remains after the pop, so removing the last
            // remaining point leaves polylineStack untouched.
            if (!activity.latLngStack.isEmpty() && !activity.polylineStack.isEmpty()) {
                ((MapLine) activity.polylineStack.pop()).remove();
            }
            // Saving is offered only while three or more points remain, which is the least that
            // encloses an area.
            if (activity.latLngStack.size() <= 2) {
                activity.saveFab.setVisibility(View.GONE);
            } else {
                activity.saveFab.setVisibility(View.VISIBLE);
            }
            // Reset before the sum; with fewer than two points the loop is skipped and the
            // perimeter stays 0.
            activity.perimeterKm = 0.0d;
            activity.latitudeList.remove(activity.latitudeList.size() - 1);
            activity.longitudeList.remove(activity.longitudeList.size() - 1);
            if (activity.latLngStack.size() >= 2) {
                // The arrays are sized to the current point count; the next-point arrays hold each
                // point's successor so the loop can close the ring.
                activity.latRadians = new double[activity.latitudeList.size()];
                activity.nextLatRadians = new double[activity.latitudeList.size()];
                activity.lngRadians = new double[activity.latitudeList.size()];
                activity.nextLngRadians = new double[activity.latitudeList.size()];
                // Sum of great-circle distances (km) between consecutive points, closing the ring
                for (int i = 0; i < activity.latitudeList.size(); i++) {
                    // Degrees times pi/180 give radians, as Math.sin and Math.cos expect.
                    activity.latRadians[i] = activity.latitudeList.get(i) * 0.017453292519943295d;
                    if (i < activity.latitudeList.size() - 1) {
                        activity.nextLatRadians[i] = activity.latitudeList.get(i + 1) * 0.017453292519943295d;
                    } else if (i == activity.latitudeList.size() - 1) {
                        // The last point pairs with the first, so the ring is closed.
                        activity.nextLatRadians[i] = activity.latitudeList.get(0) * 0.017453292519943295d;
                    }
                    activity.lngRadians[i] = activity.longitudeList.get(i) * 0.017453292519943295d;
                    if (i < activity.latitudeList.size() - 1) {
                        activity.nextLngRadians[i] = activity.longitudeList.get(i + 1) * 0.017453292519943295d;
                    } else if (i == activity.latitudeList.size() - 1) {
                        activity.nextLngRadians[i] = activity.longitudeList.get(0) * 0.017453292519943295d;
                    }
                    // Spherical law of cosines on a sphere of radius 6371.01 km; Math.min keeps
                    // the acos argument at most 1 so rounding cannot yield NaN for equal points.
                    // Example: points at latitude 0 and 1 on one meridian give about 111.195 km
                    // each way, so the ring sums to about 222.39 km.
                    activity.perimeterKm = activity.perimeterKm + (Math.acos(Math.min(1.0, (Math.sin(activity.latRadians[i]) * Math.sin(activity.nextLatRadians[i])) + (Math.cos(activity.latRadians[i]) * Math.cos(activity.nextLatRadians[i]) * Math.cos(activity.nextLngRadians[i] - activity.lngRadians[i])))) * 6371.01d);
                }
            }
            if (activity.latLngStack.size() == 2) {
                // With only two points the closed ring runs the same segment there and back, so
                // the value is halved. In the example above, 222.39 km becomes about 111195 m
                // before the unit factor. setScale(3, BigDecimal.ROUND_DOWN) truncates toward zero (ROUND_DOWN) to
                // three decimals.
                activity.perimeterValue = new BigDecimal(activity.perimeterKm).multiply(new BigDecimal(1000)).multiply(new BigDecimal(activity.perimeterFactor)).divide(new BigDecimal(2)).setScale(3, BigDecimal.ROUND_DOWN);
                // The meter value gets no unit factor and no halving.
                activity.perimeterMeters = new BigDecimal(activity.perimeterKm).multiply(new BigDecimal(1000)).setScale(3, BigDecimal.ROUND_DOWN);
            } else if (activity.latLngStack.size() >= 3) {
                // With three or more points the closed ring is the real perimeter. For example,
                // 0.5 km gives 500 m, which is then multiplied by the unit factor and truncated to
                // three decimals.
                activity.perimeterValue = new BigDecimal(activity.perimeterKm).multiply(new BigDecimal(1000)).multiply(new BigDecimal(activity.perimeterFactor)).setScale(3, BigDecimal.ROUND_DOWN);
                activity.perimeterMeters = new BigDecimal(activity.perimeterKm).multiply(new BigDecimal(1000)).setScale(3, BigDecimal.ROUND_DOWN);
            }
            // Refreshes both text views and, through computeArea, redraws or clears the polygon.
            activity.updateResultViews();
        }
    }

    /**
     * Raw stacks of points, lines and markers; undoLastPoint pops all three from the top, so
     * additions must push to them in the same order.
     */
    public final Stack latLngStack = new Stack();
    public final Stack polylineStack = new Stack();
    public final Stack markerStack = new Stack();
    public com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd;
    /**
     * Stays 0 until two points exist. When fewer than two remain it keeps its old value, but
     * updateResultViews then clears the distance text.
     */
    public BigDecimal perimeterValue = new BigDecimal(0);
    /**
     * Once true, undoLastPoint leaves the geometry untouched.
     */
    public Boolean isSaved = Boolean.FALSE;


    @Override
    public final void onBackPressed() {
        // A back press with the drawer open only closes the drawer; the exit dialog appears only
        // on a later press.
        if (((DrawerLayout) findViewById(R.id.drawerLayout)).isDrawerOpen(GravityCompat.START)) {
            ((DrawerLayout) findViewById(R.id.drawerLayout)).closeDrawer(GravityCompat.START);
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Leave application?");
        builder.setMessage("Are you sure you want to leave the application?");
        // Not cancelable, so the dialog closes only through YES or NO.
        builder.setCancelable(false);
        builder.setPositiveButton("YES", new AreaMapDialogClickListener(this, 3));
        builder.setNegativeButton("NO", new AreaMapDialogClickListener(this, 4));
        builder.show();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.find_area_by_clicking_on_map);
        if (getSupportActionBar() != null) {
            getSupportActionBar().show();
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            // Sets display-option flag 1 with mask 1, changing only that single action-bar option.
            getSupportActionBar().setDisplayOptions(1, 1);
        }
        this.appContext = getApplicationContext();
        this.drawerLayout = (DrawerLayout) findViewById(R.id.drawerLayout);
        // The toggle is registered as a drawer listener here, and onPostCreate and
        // onConfigurationChanged keep its icon in sync.
        this.drawerToggle = new DrawerToggleListener(this, this.drawerLayout, 5);
        this.drawerLayout.addDrawerListener(this.drawerToggle);
        this.navigationView = (NavigationView) findViewById(R.id.navigation_view);
        this.navigationView.setNavigationItemSelectedListener(new google.signature.ObjectHolder(27, this));
        this.navigationView.setItemIconTintList(null);
        // Passes this activity as the callback, so onMapsSdkInitialized gets the renderer that was
        // chosen.
        MapsInitializer.initialize(getApplicationContext(), MapsInitializer.Renderer.LATEST, this);
        this.adView = (AdView) findViewById(R.id.adView);
        // One ad request is shared by the banner and the interstitial load.
        this.adRequest = new AdRequest(new google.signature.ObjectHolder(13));
        this.adView.loadAd(this.adRequest);
        com.google.android.gms.ads.interstitial.InterstitialAd.load(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", this.adRequest, new ListenerAdapter(this, 2));
        this.appContext = getApplicationContext();
        this.pointCount = 0;
        this.locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        this.preferences = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        // Preferences are stored as strings and parsed here, so a non-numeric value would throw
        // NumberFormatException during onCreate.
        this.mapTypeIndex = Integer.parseInt(preferences.getString("map_type", "0"));
        this.mapTypeValue = PreferenceValues.toMapType(this.mapTypeIndex);
        this.mapTypeName = PreferenceValues.toMapTypeName(this.mapTypeIndex);
        this.zoomLevel = PreferenceValues.toZoomLevel(preferences.getString("zoom_level", "18"));
        this.perimeterUnitIndex = Integer.parseInt(preferences.getString("perimeter_unit", "1"));
        // The factor is a decimal string fed to BigDecimal later, and the label is appended after
        // each displayed value.
        this.perimeterFactor = PreferenceValues.toPerimeterFactor(this.perimeterUnitIndex);
        this.perimeterUnitLabel = PreferenceValues.toPerimeterUnit(this.perimeterUnitIndex);
        this.areaUnitIndex = Integer.parseInt(preferences.getString("area_unit", "1"));
        this.areaFactor = PreferenceValues.toAreaFactor(this.areaUnitIndex);
        this.areaUnitLabel = PreferenceValues.toAreaUnit(this.areaUnitIndex);
        this.lineWidth = PreferenceValues.toLineWidth(Integer.parseInt(preferences.getString("line_width", "2")));
        this.lineColor = PreferenceValues.toLineColor(Integer.parseInt(preferences.getString("line_color", "0")));
        this.displayCompass = preferences.getBoolean("display_compass", true);
        this.displayZoomLevel = preferences.getBoolean("display_zoom_level", true);
        this.displayMapToolbar = preferences.getBoolean("display_map_toolbar", false);
        // locationProviderIndex is not assigned here, so its field default of 0 selects the
        // network provider in onResume.
        this.displayCurrentLocation = preferences.getBoolean("display_current_location", true);
        this.successText = (TextView) findViewById(R.id.success);
        this.latitudeList = new ArrayList();
        this.longitudeList = new ArrayList();
        // areaText is still null at this point, so this call returns at once; it runs only after
        // the views are looked up.
        updateResultViews();
        this.databaseHelper = new MeasurementDatabase(this.appContext);
        this.areaText = (TextView) findViewById(R.id.area);
        this.distanceText = (TextView) findViewById(R.id.distance_text);
        FloatingActionMenu menu = (FloatingActionMenu) findViewById(R.id.fab_menu);
        this.infoFab = (FloatingActionButton) findViewById(R.id.fab_info);
        this.saveFab = (FloatingActionButton) findViewById(R.id.fab_save);
        this.deleteLastPointFab = (FloatingActionButton) findViewById(R.id.fab_delete_last_point);
        // Each setOnClickListener call replaces the earlier one, so info keeps listener index 2
        // while save and delete end with 0 and 1.
        this.saveFab.setOnClickListener(new AreaMapClickListener(this, 2));
        this.infoFab.setOnClickListener(new AreaMapClickListener(this, 2));
        this.deleteLastPointFab.setOnClickListener(new AreaMapClickListener(this, 2));
        this.saveFab.setOnClickListener(new AreaMapClickListener(this, 0));
        this.deleteLastPointFab.setOnClickListener(new AreaMapClickListener(this, 1));
        Snippet_window_find_a_p_b_c_o_m mapFragment =  (Snippet_window_find_a_p_b_c_o_m) getSupportFragmentManager().findFragmentById(R.id.fragment);
        // Map setup is handed to MapCallback. computeArea and the location methods dereference
        // map, so they need it to be set.
        mapFragment.requestMap(new MapCallback(this, 2));
    }

    public final String computeArea() {
        // Remove the previously drawn polygon before drawing a new one
        if (this.areaPolygon != null) {
            try {
                // If a polygon exists, a request with code 1 goes to its delegate; a
                // RemoteException is rethrown unchecked as RuntimeRemoteException.
                PolygonDelegateProxy polygonDelegate = (PolygonDelegateProxy) this.areaPolygon.a;
                Parcel parcel = polygonDelegate.newRequest();
                polygonDelegate.send(parcel, 1);
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            }
        }
        // Fewer than three points give "0" and leave no new polygon drawn.
        if (this.latLngStack.size() < 3) {
            return new BigDecimal(0.0d).toString();
        }
        Stack points = this.latLngStack;
        // SphericalUtil returns the area in square meters on the earth sphere.
        double area = SphericalUtil.computeArea(points);
        shapes.PolygonSpec polygonOptions = new shapes.PolygonSpec();
        for (LatLng point : (Stack<LatLng>) points) {
            polygonOptions.points.add(point);
        }
        // Zero stroke width means only the fill shows; the outline comes from the drawn lines.
        polygonOptions.strokeWidth = 0.0f;
        polygonOptions.fillColor = fillColor;
        this.areaPolygon = this.map.addPolygon(polygonOptions);
        // Truncates to three decimals and then strips zeros. For example, 1234.5678 becomes
        // "1234.567", and an exact 1200 becomes "1200" because toPlainString avoids "1.2E+3".
        return new BigDecimal(area).setScale(3, BigDecimal.ROUND_DOWN).stripTrailingZeros().toPlainString();
    }

    @Override
    public final void onLocationChanged(Location location) {
        // The my-location layer is enabled on every fix, provided either location permission is
        // held.
        if (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
            this.map.setMyLocationEnabled(true);
        }
        // The camera is centered on the fix at the preferred zoom, with tilt and bearing 0.
        CameraPosition cameraPosition = new CameraPosition(new LatLng(location.getLatitude(), location.getLongitude()), this.zoomLevel, 0.0f, 0.0f);
        this.map.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
    }

    public final void showSaveDialog() {
        View view = getLayoutInflater().inflate(R.layout.area_and_perimeter_by_click, (ViewGroup) null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(view);
        // The OK and CANCEL buttons get no listener here. SaveDialogShowListener receives both
        // inputs and the dialog once the dialog is shown.
        builder.setPositiveButton("OK", null);
        builder.setNegativeButton("CANCEL", null);
        AlertDialog alertDialog = builder.create();
        EditText titleInput = (EditText) view.findViewById(R.id.input_distance);
        // Colors are set explicitly so the text and hints have fixed colors regardless of theme.
        titleInput.setTextColor(Color.BLACK);
        titleInput.setHintTextColor(Color.GRAY);
        EditText notesInput = (EditText) view.findViewById(R.id.input_notes);
        notesInput.setTextColor(Color.BLACK);
        notesInput.setHintTextColor(Color.GRAY);
        alertDialog.setOnShowListener(new SaveDialogShowListener(this, titleInput, notesInput, alertDialog, 0));
        alertDialog.show();
    }

    public final void updateResultViews() {
        // Guards the early call from onCreate, made before the text views are found.
        if (this.areaText == null) {
            return;
        }
        // With fewer than three points computeArea yields "0", so the area text is cleared and any
        // old polygon is not redrawn.
        if (this.latLngStack.size() < 2) {
            String area = String.valueOf(computeArea());
            if (area.equalsIgnoreCase("0")) {
                this.areaText.setText("");
            }
            if (area.equalsIgnoreCase("0.000")) {
                this.areaText.setText("");
            }
            this.distanceText.setText("");
        } else if (this.latLngStack.size() == 2) {
            String area = String.valueOf(computeArea());
            if (area.equalsIgnoreCase("0")) {
                this.areaText.setText("");
            }
            if (area.equalsIgnoreCase("0.000")) {
                this.areaText.setText("");
            }
            // Two points show only the distance: the halved segment length in the chosen unit.
            this.distanceText.setText(this.perimeterValue.toPlainString() + this.perimeterUnitLabel);
        } else if (this.latLngStack.size() >= 3) {
            this.distanceText.setText(this.perimeterValue.toPlainString() + this.perimeterUnitLabel);
            // The square-meter string is multiplied by the area factor and truncated. For example,
            // with a factor of 0.5, 1234.567 becomes 617.2835 and is shown as 617.283 plus the
            // label.
            this.areaText.setText(String.valueOf(new BigDecimal(computeArea()).multiply(new BigDecimal(this.areaFactor)).setScale(3, BigDecimal.ROUND_DOWN).stripTrailingZeros().toPlainString()) + this.areaUnitLabel);
        }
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

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        this.drawerToggle.onConfigurationChanged(configuration);
    }

    @Override
    public final void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        this.drawerToggle.syncState();
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        DrawerToggleListener toggle = this.drawerToggle;
        // The drawer toggle gets the first chance to consume the item, such as the home button.
        return toggle.onOptionsItemSelected(item)  || super.onOptionsItemSelected(item);
    }


    @Override
    public final void onDestroy() {
        // The my-location layer is turned off only when it could have been turned on: the option
        // is enabled and a permission is held.
        if (this.displayCurrentLocation && (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this,"android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED)) {
            this.map.setMyLocationEnabled(false);
        }
        if (this.adView != null) {
            this.adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public final void onMapsSdkInitialized(MapsInitializer.Renderer renderer) {
        int ordinal = renderer.ordinal();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (this.displayCurrentLocation) {
            // Updates come at most every 600000 ms (10 minutes) and after a move of at least 10 m.
            // Index 0 uses the network provider, index 1 uses GPS, and any other index requests
            // nothing.
            if (this.locationProviderIndex == 0) {
                if (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
                    this.locationManager.requestLocationUpdates("network", 600000, 10.0f, this);
                }
            } else if (this.locationProviderIndex == 1
                    && (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED)) {
                this.locationManager.requestLocationUpdates("gps", 600000, 10.0f, this);
            }
        }
        if (this.adView != null) {
            this.adView.resume();
        }
    }

    @Override
    public final void onPause() {
        // Mirrors the conditions in onResume, so updates are removed only when they could have
        // been requested.
        if (this.displayCurrentLocation && (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this,"android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED)) {
            this.locationManager.removeUpdates(this);
        }
        if (this.adView != null) {
            this.adView.pause();
        }
        super.onPause();
    }


}
