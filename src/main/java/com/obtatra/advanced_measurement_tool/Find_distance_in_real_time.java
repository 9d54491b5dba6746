/*
 * Shows a map fragment and follows the device's GPS fixes on it, with a navigation drawer, a
 * banner and an interstitial ad. onCreate builds the drawer, loads the ads, empties the point
 * lists and counters, and hands the map fragment a MapCallback through requestMap. onResume
 * registers the activity itself as a listener on the "gps" provider, and onPause removes it; both
 * happen only when a location permission is held. Each fix raises fixCount and, once the map field
 * is non-null, recentres the camera at zoomLevel. The fields are public, and several listener
 * objects are built with this activity passed to them.
 */
package com.obtatra.advanced_measurement_tool;

import android.content.pm.PackageManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.Configuration;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.LinearLayout;

import androidx.activity.result.GoogleMap;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.core.view.GravityCompat;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.gms.ads.AdView;
import androidx.appcompat.app.AlertDialog;
import mapmodel.CameraUpdateFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.navigation.NavigationView;

import androidx.appcompat.app.AppCompatActivity;
import app.listeners.CallbackRouter;
import app.listeners.ClickDispatcher;

import app.listeners2.DistanceRealTimeDialogClickListener;
import app.listeners2.DrawerToggleListener;
import app.listeners2.GpsTracker;
import app.listeners2.ListenerAdapter;
import app.listeners2.LocationUpdateCallback;
import app.listeners2.MapCallback;

import google.signature.ObjectHolder;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapsSdkInitializedCallback;

import java.util.ArrayList;

import com.google.android.material.snackbar.Snackbar;

import mapmodel.MapLine;

import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdRequest;

/**
 * Implementing LocationListener lets the activity register itself with the LocationManager, and
 * implementing OnMapsSdkInitializedCallback lets it be the callback of MapsInitializer.initialize
 * in onCreate.
 */
public class Find_distance_in_real_time extends AppCompatActivity implements LocationListener, OnMapsSdkInitializedCallback {

    public String mapTypeName;
    /**
     * These ints are 0 until something assigns them. minTimeInterval goes in milliseconds to
     * requestLocationUpdates, and zoomLevel is cast to float for the camera, so a zoom of 15
     * becomes 15.0f.
     */
    public int minTimeInterval, zoomLevel, trackedPointCount, mapTypeIndex, mapTypeValue, trackedFixFlag, fixCount, lineColor;
    public float lineWidth;
    public double lastLatitude, lastLongitude;
    public FloatingActionButton infoFab, startFab, stopAndSaveFab;
    public LinearLayout successLayout;
    public ProgressDialog progressDialog;
    public InterstitialAd interstitialAd;
    public AdRequest adRequest;
    public AdView adView;
    public boolean displayCompass, displayZoomLevel, displayLocationButton;

    public MapLine polyline;
    public GpsTracker gpsTracker;
    public LocationManager locationManager;
    /**
     * Not assigned in this class; while it is null, onLocationChanged only counts fixes and
     * onDestroy skips the my-location call.
     */
    public GoogleMap map;
    /**
     * A boxed Boolean, so it is null until onCreate sets it to false.
     */
    public Boolean isTracking;
    public Snackbar snackbar;
    public LatLng lastLatLng;
    public LocationUpdateCallback locationCallback;
    public DrawerLayout drawerLayout;
    public NavigationView navigationView;
    public DrawerToggleListener drawerToggle;

    public ArrayList latitudes;
    public ArrayList longitudes;

    @Override
    public final void onBackPressed() {
        // When the drawer is open, it is only closed and no dialog is shown. Otherwise the leave dialog
        // appears.
        DrawerLayout layout = (DrawerLayout) findViewById(R.id.drawerLayout);
        if (layout.isDrawerOpen(GravityCompat.START)) {
            layout.closeDrawer(GravityCompat.START);
        } else {
            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            dialog.setTitle("Leave application?");
            dialog.setMessage("Are you sure you want to leave the application?");
            // The dialog cannot be cancelled, so back presses and outside touches do not dismiss
            // it and the user must choose YES or NO.
            dialog.setCancelable(false);
            // Both buttons use the same listener class, told apart only by the second constructor
            // argument.
            dialog.setPositiveButton("YES", new DistanceRealTimeDialogClickListener(this, 0));
            dialog.setNegativeButton("NO", new DistanceRealTimeDialogClickListener(this, 1));
            dialog.show();

        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.find_distance_in_real_time);
        // The action bar is null when the theme provides none, and all of this setup is skipped
        // then.
        if (getSupportActionBar() != null) {
            getSupportActionBar().show();
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            // Mask 1 limits the change to the lowest display-option bit, so the home-as-up setting
            // above is kept.
            getSupportActionBar().setDisplayOptions(1, 1);
        }

        // Initializing navigation drawer and its properties
        drawerLayout = (DrawerLayout) findViewById(R.id.drawerLayout);
        // The toggle is a drawer listener and also receives syncState, configuration changes and
        // options item presses below.
        drawerToggle = new DrawerToggleListener(this, drawerLayout, 8);
        drawerLayout.addDrawerListener(drawerToggle);
        navigationView = (NavigationView) findViewById(R.id.navigation_view);
        navigationView.setNavigationItemSelectedListener(new CallbackRouter(24, this));
        navigationView.setItemIconTintList(null);

        // Asks for the latest map renderer; the SDK reports the outcome to onMapsSdkInitialized on
        // this activity.
        MapsInitializer.initialize(getApplicationContext(), MapsInitializer.Renderer.LATEST, this);
        getApplicationContext();

        successLayout = (LinearLayout) findViewById(R.id.success);

        adView = findViewById(R.id.adView);
        ObjectHolder objectHolder = new ObjectHolder(13);
        // One request serves both the banner here and the interstitial load below.
        adRequest = new AdRequest(objectHolder);
        adView.loadAd(adRequest);
        // The load result goes to the ListenerAdapter built with this activity.
        InterstitialAd.load(this, "ca-app-pub-0000000000000000/0000000000", adRequest, new ListenerAdapter(this, 5));


        latitudes = new ArrayList();
        longitudes = new ArrayList();

        // fixCount goes up by one for every fix received in onLocationChanged.
        trackedPointCount = 0;
        trackedFixFlag = 0;
        fixCount = 0;

        isTracking = false;

        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);


        ((Snippet_window_f_d_i_r_t) getSupportFragmentManager().findFragmentById(R.id.fragment)).requestMap(new MapCallback(this, 5));
        FloatingActionMenu floatingActionMenu = (FloatingActionMenu) findViewById(R.id.fab_menu);


        infoFab = (FloatingActionButton) findViewById(R.id.fab_info);
        startFab = (FloatingActionButton) findViewById(R.id.fab_start);
        stopAndSaveFab = (FloatingActionButton) findViewById(R.id.fab_stop_and_save);


        // Each button gets its own ClickDispatcher built with identical arguments.
        infoFab.setOnClickListener(new ClickDispatcher(21, this));
        startFab.setOnClickListener(new ClickDispatcher(21, this));
        stopAndSaveFab.setOnClickListener(new ClickDispatcher(21, this));


        locationCallback = new LocationUpdateCallback(this, 1);
        gpsTracker = new GpsTracker();


    }

    @Override
    public final void onPostCreate(Bundle bundle) {
        super.onPostCreate(bundle);
        // This runs after super.onPostCreate, so the toggle is synced only after the activity has
        // restored its state.
        drawerToggle.syncState();

    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        drawerToggle.onConfigurationChanged(configuration);

    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // The toggle sees each item first; true means it handled the item, and the default
        // handling is skipped.
        if (drawerToggle.onOptionsItemSelected(menuItem)) {
            return true;
        }


        return super.onOptionsItemSelected(menuItem);

    }

    @Override
    public final void onPause() {

        // Updates are removed only if one of the two location permissions is held. This pairs with the request in onResume.
        if (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
            // Unregisters this activity, undoing the onResume request so that no fixes arrive
            // while it is paused.
            locationManager.removeUpdates(this);
        }
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();


        // If neither permission is granted, nothing is registered and onLocationChanged gets no
        // fixes from this request.
        if (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
            // Until MapCallback sets minTimeInterval from the preferences, the call gets a minimum
            // time of 0 ms and a minimum distance of 0 m. Every fix from "gps" is then delivered.
            locationManager.requestLocationUpdates("gps", minTimeInterval, 0, this);
        }
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public final void onDestroy() {
        // setMyLocationEnabled(false) is called under the same permission condition as
        // setMyLocationEnabled(true) in onLocationChanged.
        if (map != null && (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED)) {
            // Turns off the my-location layer before the activity goes away.
            map.setMyLocationEnabled(false);
        }

        if (adView != null) {
            adView.destroy();
        }

        super.onDestroy();
    }

    @Override
    public final void onLocationChanged(Location location) {
        final double longitude = location.getLongitude();
        final double latitude = location.getLatitude();

        // Fixes are counted before the map check, so ones that arrive before the map is set still
        // count; for example, three early fixes leave fixCount at 3.
        fixCount++;
        if (map == null) { return; }

        if (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
            // This runs on every fix that gets this far, under the same permission test used for
            // the updates.
            map.setMyLocationEnabled(true);
        }


        LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());

        CameraPosition cameraPosition;

        // The target is the fix, the zoom is zoomLevel, and tilt and bearing are 0, giving a flat
        // north-up view; if zoomLevel is still 0, the view is zoomed fully out.
        cameraPosition = new CameraPosition(latLng, (float) zoomLevel, 0, 0);

        // The camera is recentred on each fix, so panning away by hand lasts only until the next
        // update.
        map.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));

    }

    /**
     * Status and provider changes are ignored; only onLocationChanged does any work.
     */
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
    public final void onMapsSdkInitialized(MapsInitializer.Renderer status) {
        status.ordinal();

    }


}
