/*
 * Shows a map that follows the device's GPS position, on a screen with a navigation drawer, banner
 * and interstitial ads, and three floating buttons. onCreate builds the views, starts map renderer
 * setup, and asks the map fragment for its map through a MapCallback. Until map is assigned,
 * location fixes are only counted. onResume subscribes this activity to GPS updates and onPause
 * unsubscribes it, so fixes arrive only while the screen is in the foreground, and each fix
 * recentres the camera. Button clicks, drawer items and dialog answers go to listener objects that
 * are given this activity.
 */
package com.obtatra.advanced_measurement_tool;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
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
import app.listeners.ClickDispatcher;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapsSdkInitializedCallback;

import java.util.ArrayList;
import java.util.Stack;

import com.google.android.material.snackbar.Snackbar;

import mapmodel.MapLine;

import app.listeners2.AreaRealTimeDialogClickListener;
import app.listeners2.DrawerToggleListener;
import app.listeners2.GpsTracker;
import app.listeners2.ListenerAdapter;
import app.listeners2.LocationUpdateCallback;
import app.listeners2.MapCallback;

import androidx.core.content.ContextCompat;

import google.signature.ObjectHolder;

import com.google.android.gms.ads.AdRequest;

public class Find_area_in_real_time extends AppCompatActivity implements LocationListener, OnMapsSdkInitializedCallback {
    public GpsTracker gpsTracker;
    public double lastLatitude;
    public double lastLongitude;
    public LocationManager locationManager;
    /**
     * Counts every fix that reaches onLocationChanged, including fixes that arrive before the map
     * is ready; onCreate resets it to zero.
     */
    public int fixCount;
    public float lineWidth;
    public GoogleMap map;
    public int mapTypeIndex;
    public int zoomLevel;
    public int minTimeInterval;
    public int mapTypeValue;
    /**
     * Raw list with no element type; onCreate creates it empty, together with latitudes.
     */
    public ArrayList longitudes;
    public int trackedPointCount;
    public String mapTypeName;
    public ArrayList latitudes;
    public InterstitialAd interstitialAd;
    public AdRequest adRequest;
    public AdView adView;
    public ProgressDialog progressDialog;
    public LinearLayout successLayout;
    public FloatingActionButton infoButton;
    public FloatingActionButton startButton;
    public FloatingActionButton stopSaveButton;
    public MapLine polyline;
    public boolean displayCompass;
    public boolean displayZoomLevel;
    public boolean displayLocationButton;
    /**
     * Boxed flag that onCreate sets to false; it is null before onCreate runs.
     */
    public Boolean isTracking;
    public Snackbar snackbar;
    public int lineColor;
    public int trackedFixFlag;
    /**
     * Final stack created with the activity, so it is never null.
     */
    public final Stack history = new Stack();
    public LatLng currentLatLng;
    public LocationUpdateCallback locationCallback;
    public DrawerLayout drawerLayout;
    public NavigationView navigationView;
    public DrawerToggleListener drawerToggle;


    /**
     * A first back press only closes an open drawer; leaving the screen takes a second press and a
     * YES in the dialog.
     */
    @Override
    public final void onBackPressed() {
        DrawerLayout drawerLayout = (DrawerLayout) this.findViewById(R.id.drawerLayout);

        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            // The dialog is not cancelable, so back presses and outside taps cannot dismiss it,
            // and only YES or NO closes it; codes 0 and 1 tell the shared listener class which
            // answer was chosen.
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
            dialogBuilder.setTitle("Leave application?");
            dialogBuilder.setMessage("Are you sure you want to leave the application?");
            dialogBuilder.setCancelable(false);
            dialogBuilder.setPositiveButton("YES", new AreaRealTimeDialogClickListener(this, 0));
            dialogBuilder.setNegativeButton("NO", new AreaRealTimeDialogClickListener(this, 1));
            dialogBuilder.show();
        }
    }

    /**
     * Called after the initialize call in onCreate, once the maps SDK has settled on a renderer;
     * the ordinal it reads is not stored.
     */
    @Override
    public final void onMapsSdkInitialized(MapsInitializer.Renderer renderer) {
        renderer.ordinal();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.find_area_in_real_time);
        // The action bar can be null under a theme without one, so every call is guarded;
        // setDisplayOptions(1, 1) uses 1 as the mask, so only the DISPLAY_USE_LOGO bit changes.
        if (this.getSupportActionBar() != null) {
            this.getSupportActionBar().show();
            this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            this.getSupportActionBar().setHomeButtonEnabled(true);
            this.getSupportActionBar().setDisplayOptions(1, 1);
        }
        this.getApplicationContext();
        this.drawerLayout = (DrawerLayout) this.findViewById(R.id.drawerLayout);
        // The toggle is added as a drawer listener so it follows open and close events;
        // onPostCreate and onConfigurationChanged keep its icon in step.
        this.drawerToggle = new DrawerToggleListener(this, this.drawerLayout, 6);
        this.drawerLayout.addDrawerListener(this.drawerToggle);
        this.navigationView = (NavigationView) this.findViewById(R.id.navigation_view);
        this.navigationView.setNavigationItemSelectedListener(new ObjectHolder(28, this));
        this.navigationView.setItemIconTintList(null);
        // Initialization runs asynchronously and reports back through onMapsSdkInitialized on this
        // activity.
        MapsInitializer.initialize(this.getApplicationContext(), MapsInitializer.Renderer.LATEST, this);

        this.getApplicationContext();
        this.successLayout = (LinearLayout) this.findViewById(R.id.success);
        adView = this.findViewById(R.id.adView);
        // The banner and the interstitial below are loaded with this one request object.
        adRequest = new AdRequest(new ObjectHolder(13));
        adView.loadAd(adRequest);
        // The load result goes to ListenerAdapter with code 3, which is given this activity.
        InterstitialAd.load(this, "ca-app-pub-0000000000000000/0000000001", adRequest, new ListenerAdapter(this, 3));
        // The point lists and counters start empty, and tracking starts off, before any fix or
        // click can arrive.
        this.latitudes = new ArrayList();
        this.longitudes = new ArrayList();
        this.trackedPointCount = 0;
        this.trackedFixFlag = 0;
        this.fixCount = 0;
        this.isTracking = Boolean.valueOf(false);
        // The manager has to exist here because onResume, which runs after onCreate, subscribes to
        // it.
        this.locationManager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
        ((Snippet_window_f_a_i_r_t) this.getSupportFragmentManager().findFragmentById(R.id.fragment)).requestMap(new MapCallback(this, 3));
        FloatingActionMenu floatingActionMenu = (FloatingActionMenu) this.findViewById(R.id.fab_menu);
        this.infoButton = (FloatingActionButton) this.findViewById(R.id.fab_info);
        this.startButton = (FloatingActionButton) this.findViewById(R.id.fab_start);
        this.stopSaveButton = (FloatingActionButton) this.findViewById(R.id.fab_stop_and_save);
        // Each button gets its own ClickDispatcher instance with the same code 18 and this
        // activity.
        this.infoButton.setOnClickListener(new ClickDispatcher(18, this));
        this.startButton.setOnClickListener(new ClickDispatcher(18, this));
        this.stopSaveButton.setOnClickListener(new ClickDispatcher(18, this));
        this.locationCallback = new LocationUpdateCallback(this, 0);
        this.gpsTracker = new GpsTracker();
    }

    public final void onDestroy() {
        // The map call is made only once the map is ready and while a location permission is held;
        // otherwise the method goes straight to ad cleanup.
        if (this.map != null && (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
            this.map.setMyLocationEnabled(false);
        }
        if (adView != null) adView.destroy();
        super.onDestroy();
    }

    public final void onPause() {
        // Either location permission is enough, and removing updates undoes the subscription made
        // in onResume.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            this.locationManager.removeUpdates(this);
        }
        if (adView != null) adView.pause();
        super.onPause();
    }

    public final void onResume() {
        super.onResume();
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // The "gps" provider with a 1 ms minimum interval and a 0 m minimum distance delivers
            // every fix without throttling.
            this.locationManager.requestLocationUpdates("gps", 1, 0.0F, this);
        }
        if (adView != null) adView.resume();
    }

    public final void onLocationChanged(Location location) {
        location.getLongitude();
        location.getLatitude();
        // The count goes up before the null check, so fixes are counted even while the map is not
        // yet available.
        this.fixCount++;
        // map is null until something assigns it, and any fix before that only bumps the counter.
        if (this.map == null) { return; }

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // Turning on the my-location layer needs a location permission, which is why it sits
            // behind this check; it runs again on every fix.
            this.map.setMyLocationEnabled(true);
        }

        LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
        float zoom = (float) this.zoomLevel;
        // Tilt and bearing are 0, so the view is straight down with north up; moveCamera jumps to
        // the new position without animating.
        CameraPosition cameraPosition = new CameraPosition(latLng, zoom, 0.0F, 0.0F);
        this.map.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
    }

    public final void onStatusChanged(String provider, int status, Bundle extras) {
    }

    public final void onProviderEnabled(String provider) {
    }

    public final void onProviderDisabled(String provider) {
    }

    public final boolean onOptionsItemSelected(MenuItem item) {
        // The toggle handles the home or hamburger tap that opens the drawer; any other item falls
        // through to the default handling.
        if (this.drawerToggle.onOptionsItemSelected(item)) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public final void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Syncing after the state has been restored makes the drawer icon match whether the drawer
        // is open.
        this.drawerToggle.syncState();
    }

    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        this.drawerToggle.onConfigurationChanged(newConfig);
    }
}
