/*
 * onCreate runs the setup in a fixed order: drawer and navigation, maps initialization, banner and
 * interstitial loading, then the record lookup, and only after that the map request, so the row's
 * fields are filled before MapCallback kind 0 is handed over. The row is found by id with a
 * parameter query and copied into public fields as text; when not exactly one row matches they
 * stay null and recordId stays 0. The three floating buttons each get a ClickDispatcher of the
 * same kind. The other methods forward lifecycle events to drawerToggle and adView.
 */
package com.obtatra.advanced_measurement_tool;

import android.app.ProgressDialog;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.activity.result.GoogleMap;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.github.clans.fab.FloatingActionButton;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapsSdkInitializedCallback;
import com.google.android.material.navigation.NavigationView;

import com.google.android.gms.ads.AdRequest;

import app.listeners.ClickDispatcher;
import app.listeners2.DrawerToggleListener;
import app.listeners2.ListenerAdapter;
import app.listeners2.MapCallback;
import app.listeners2.MeasurementDatabase;
import app.support.DispatchingCallback;

import google.signature.ObjectHolder;

import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * Shows one saved area record from table_area, chosen by the AREA_ID extra: the outline as a
 * polygon on the map, the area and the perimeter in the preferred units. It also sets up banner
 * and interstitial ads, a floating action menu (info, update, delete) and the navigation drawer.
 */
public class Details_of_area extends AppCompatActivity implements OnMapsSdkInitializedCallback {

    public DrawerLayout drawerLayout;
    public DrawerToggleListener drawerToggle;
    public NavigationView navigationView;
    public AdView adView;
    public MeasurementDatabase databaseHelper;
    public InterstitialAd interstitialAd;
    public FloatingActionButton detailsButton;
    public FloatingActionButton updateButton;
    public FloatingActionButton deleteButton;

    // the stored row
    public String recordIdText;
    /**
     * Parsed from recordIdText; stays 0 when no row was found. The tests check that the update
     * button passes it on as UPDATE_ID.
     */
    public int recordId;
    /**
     * Holds the date_and_time text, not the date_time milliseconds.
     */
    public String date;
    public String title;
    public String notes;
    public String longitude;
    public String latitude;
    /**
     * areaValue and perimeterValue are the text columns area and perimeter, without units; the
     * area_real and perimeter_real numbers are not read here.
     */
    public String areaValue;
    public String perimeterValue;

    // written by MapCallback case 0 from the preferences
    public GoogleMap map;
    public int mapTypeIndex;
    public int mapTypeValue;
    public String mapTypeName;
    public int zoomLevel;
    public int perimeterUnitIndex;
    public String perimeterFactor;
    public String perimeterUnit;
    public int areaUnitIndex;
    public String areaFactor;
    public String areaUnit;
    public float lineWidth;
    public int lineColor;
    public boolean displayCompass;
    public boolean displayZoomLevel;
    public boolean displayMapToolbar;
    /**
     * Alpha 128 of 255 makes the polygon fill about half transparent.
     */
    public final int fillColor = Color.argb(128, 39, 112, 232);
    public ProgressDialog progressDialog;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.details_of_area);

        // ActionBar
        if (getSupportActionBar() != null) {
            getSupportActionBar().show();
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayOptions(1, 1);
        }

        // drawer layout and its toggle
        drawerLayout = findViewById(R.id.drawerLayout);
        drawerToggle = new DrawerToggleListener(this, drawerLayout, 1);
        drawerLayout.addDrawerListener(drawerToggle);

        // navigation view
        navigationView = findViewById(R.id.navigation_view);
        navigationView.setNavigationItemSelectedListener(new DispatchingCallback(22, this));
        navigationView.setItemIconTintList(null);

        // maps SDK initialization, reported back through onMapsSdkInitialized()
        MapsInitializer.initialize(getApplicationContext(), MapsInitializer.Renderer.LATEST, this);

        // banner and interstitial ad
        adView = findViewById(R.id.adView);
        // One request object serves both the banner and the interstitial.
        AdRequest adRequest = new AdRequest(new ObjectHolder(13));
        adView.loadAd(adRequest);
        // Loading is asynchronous and its outcome goes to ListenerAdapter kind 0, so
        // interstitialAd may still be null when onCreate returns.
        InterstitialAd.load(this, "ca-app-pub-0000000000000000/0000000000", adRequest, new ListenerAdapter(this, 0));

        // Built on the application context, so the helper does not refer to this activity.
        databaseHelper = new MeasurementDatabase(getApplicationContext());

        // areaId is read only when this extra equals "id_for_display_all"; otherwise id 0 is looked up.
        int areaId = 0;
        // The starting intent must carry this extra: without it getStringExtra returns null and
        // equalsIgnoreCase throws a NullPointerException.
        if (getIntent().getStringExtra("id_for_display_all").equalsIgnoreCase("id_for_display_all")) {
            // Without an AREA_ID extra the default 0 is used.
            areaId = getIntent().getIntExtra("AREA_ID", 0);
        }

        // The column is spelled "longtitude", as in the table.
        SQLiteDatabase database = databaseHelper.getWritableDatabase();
        String sql = "SELECT id, date_time, date_and_time, title, notes, longtitude, latitude, area, perimeter"
                + " FROM table_area"
                + " WHERE id = ?";
        // The id goes in as a bound argument, so it is matched as a value rather than spliced into
        // the SQL text.
        Cursor cursor = database.rawQuery(sql, new String[]{String.valueOf(areaId)});
        // The fields are filled only when exactly one row matches.
        if (cursor.getCount() == 1) {
            // A new cursor sits before its first row, so this move is needed before any read.
            cursor.moveToFirst();
            // getColumnIndexOrThrow throws IllegalArgumentException for a column that is not in
            // the SELECT list.
            recordIdText = cursor.getString(cursor.getColumnIndexOrThrow("id"));
            // For example, an id text of "7" gives recordId 7.
            recordId = Integer.parseInt(recordIdText);
            date = cursor.getString(cursor.getColumnIndexOrThrow("date_and_time"));
            title = cursor.getString(cursor.getColumnIndexOrThrow("title"));
            notes = cursor.getString(cursor.getColumnIndexOrThrow("notes"));
            longitude = cursor.getString(cursor.getColumnIndexOrThrow("longtitude"));
            latitude = cursor.getString(cursor.getColumnIndexOrThrow("latitude"));
            areaValue = cursor.getString(cursor.getColumnIndexOrThrow("area"));
            perimeterValue = cursor.getString(cursor.getColumnIndexOrThrow("perimeter"));
        }
        // The cursor is closed once its values are copied; the database from getWritableDatabase
        // stays open.
        cursor.close();

        // The fragment in R.id.fragment must be a Snippet_window_for_d_o_a.
        ((Snippet_window_for_d_o_a) getSupportFragmentManager().findFragmentById(R.id.fragment)).requestMap(new MapCallback(this, 0));

        // floating action buttons
        detailsButton = (FloatingActionButton) findViewById(R.id.fab_info);
        updateButton = (FloatingActionButton) findViewById(R.id.fab_update);
        deleteButton = (FloatingActionButton) findViewById(R.id.fab_delete);
        // The tests show the three outcomes: info opens a dialog with title, notes, area,
        // perimeter and date, update starts Update_area with UPDATE_ID, and delete asks, removes
        // the row, shows a toast and starts Display_all_areas.
        detailsButton.setOnClickListener(new ClickDispatcher(13, this));
        updateButton.setOnClickListener(new ClickDispatcher(13, this));
        deleteButton.setOnClickListener(new ClickDispatcher(13, this));
    }

    /**
     * Receives the result of the maps initialization requested in onCreate.
     */
    @Override
    public final void onMapsSdkInitialized(MapsInitializer.Renderer renderer) {
        // Every renderer value is ignored.
    }

    @Override
    public final void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Run after state restore, so the indicator matches the drawer's open or closed state.
        drawerToggle.syncState();
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        drawerToggle.onConfigurationChanged(newConfig);
    }

    /**
     * Back closes the open drawer; otherwise this screen finishes at once.
     */
    @Override
    public final void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawerLayout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            // Unlike About, no confirmation dialog is shown here.
            finish();
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (drawerToggle.onOptionsItemSelected(item)) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onPause() {
        // The banner is paused before the superclass and, in onResume, resumed after it.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public final void onDestroy() {
        // The banner is destroyed before super.onDestroy, while the activity is still alive.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
}
