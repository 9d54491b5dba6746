/*
 * Shows one saved distance measurement. On creation the screen reads a row id from the launching
 * intent, loads that row from table_distance into public string fields, and closes the database.
 * It then asks the map fragment for its map through a MapCallback built with this activity. The
 * record fields are set before that request and before the three floating buttons get their
 * ClickDispatcher listeners, and those listeners also receive the activity. The same setup also
 * builds the navigation drawer, a banner ad, an interstitial ad and the maps renderer request, and
 * the lifecycle methods keep the drawer toggle and banner in step with the activity.
 */
package com.obtatra.advanced_measurement_tool;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.activity.result.GoogleMap;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.core.view.GravityCompat;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.material.navigation.NavigationView;

import app.listeners.ClickDispatcher;
import androidx.appcompat.app.AppCompatActivity;

import app.listeners2.DrawerToggleListener;
import app.listeners2.ListenerAdapter;
import app.listeners2.MapCallback;
import app.listeners2.MeasurementDatabase;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import com.google.android.gms.maps.OnMapsSdkInitializedCallback;

import google.signature.ObjectHolder;

import com.google.android.gms.ads.AdRequest;

/**
 * The activity is both the screen and the receiver of the renderer report that MapsInitializer
 * sends back.
 */
public class Details_of_measurement extends AppCompatActivity implements OnMapsSdkInitializedCallback {

    public DrawerLayout drawerLayout;
    public DrawerToggleListener drawerToggle;
    public NavigationView navigationView;
    public MeasurementDatabase databaseHelper;
    public Cursor cursor;
    public InterstitialAd interstitialAd;
    public Context context;
    public AdRequest adRequest;
    public AdView adView;
    public FloatingActionButton infoButton;
    public FloatingActionButton updateButton;
    public FloatingActionButton deleteButton;
    /**
     * recordId through title hold the text of the loaded table_distance row; when the query does
     * not return exactly one row they are not set.
     */
    public String recordId;
    public String dateAndTime;
    public String notes;
    public String longitude;
    public String latitude;
    public String distance;
    public String title;
    public ProgressDialog progressDialog;
    public GoogleMap map;

    /**
     * Row id to load; it stays at its default of 0 unless the intent carries the display-all
     * marker and DISTANCE_ID.
     */
    public int distanceId;

    public boolean displayCompass;
    public boolean displayZoomLevel;
    public boolean displayMapToolbar;

    public int mapTypeIndex;
    public int mapTypeValue;
    public String mapTypeName;

    public int zoomLevel;

    public String unitFactor;
    public String unitSuffix;
    public float lineWidth;
    public int perimeterUnitIndex;
    public int lineColor;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or they find no views.
        setContentView(R.layout.details_of_measurement);

        // ActionBar
        if (getSupportActionBar() != null) {
            getSupportActionBar().show();
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayOptions(
                    1, 1);
        }

        context = getApplicationContext();

        // drawer layout
        drawerLayout = findViewById(R.id.drawerLayout);

        // connected drawerLayout
        drawerToggle = new DrawerToggleListener(
                this,
                drawerLayout,
                2);

        // drawerToggle
        drawerLayout.addDrawerListener(drawerToggle);

        // navigation view
        navigationView = findViewById(R.id.navigation_view);
        navigationView.setNavigationItemSelectedListener(new ObjectHolder(
                26, this));

        // A null tint list lets each drawer icon keep its own colours instead of the navigation
        // view's default tint.
        navigationView.setItemIconTintList(null);

        // maps SDK initialization, reported back through onMapsSdkInitialized
        OnMapsSdkInitializedCallback sdkCallback;
        // This activity implements OnMapsSdkInitializedCallback, so the result of the maps initialization below arrives in
        // onMapsSdkInitialized.
        sdkCallback = this;

        // The LATEST renderer is requested before the fragment's map is requested further down;
        // the outcome arrives in onMapsSdkInitialized.
        MapsInitializer.initialize(
                getApplicationContext(),
                MapsInitializer.Renderer.LATEST,
                sdkCallback);

        // interstitial ad unit id
        String adUnitId;
        adUnitId = "ca-app-pub-0000000000000000/0000000000";

        // The interstitial below is loaded with this id and reuses the banner's AdRequest.
        String interstitialAdUnitId = adUnitId;

        // google ads
        context = getApplicationContext();

        // banner
        adView = findViewById(R.id.adView);

        // ad request
        ObjectHolder adRequestBuilder = new ObjectHolder(
                13);

        // ad request
        adRequest = new AdRequest(
                adRequestBuilder);

        // ad requested
        adView.loadAd(adRequest);

        // load interstitial ad
        InterstitialAd.load(this, interstitialAdUnitId, adRequest, new ListenerAdapter(
                this, 1));

        // creating database.
        databaseHelper = new MeasurementDatabase(context);

        // fetched intent data
        Intent intent = getIntent();
        String displayAllExtra = intent.getStringExtra("id_for_display_all");

        // The extra's value is compared with the text id_for_display_all, ignoring case; for
        // example ID_FOR_DISPLAY_ALL passes and DISTANCE_ID is read, while any other value leaves
        // distanceId at 0.
        if (displayAllExtra.equalsIgnoreCase("id_for_display_all")) {

            // get data distanceID
            distanceId = getIntent().getIntExtra("DISTANCE_ID", 0);

        }

        // queried only the distance
        MeasurementDatabase measurementDatabase;
        measurementDatabase = new MeasurementDatabase(this);

        SQLiteDatabase database;
        database = measurementDatabase.getWritableDatabase();

        // rawQuery binds selection arguments as strings, so the id is converted first; for
        // distanceId 42 the ? in the WHERE clause receives "42".
        String idString = String.valueOf(
                distanceId);

        String[] selectionArgs;
        selectionArgs = new String[]{idString};

        String sql;

        sql = "SELECT id, date_time, date_and_time, title, notes, longtitude, latitude, distance "
                + " FROM table_distance"
                + " WHERE id = ?";

        cursor = database.rawQuery(sql, selectionArgs);

        int cursorCount = cursor.getCount();

        // The fields are filled only when exactly one row matches; with zero rows, or with more
        // than one, none of them is set.
        if (cursorCount == 1) {

            // A fresh cursor sits before the first row, so moveToFirst is needed before any
            // getString call.
            cursor.moveToFirst();

            recordId = cursor.getString(
                    cursor.getColumnIndexOrThrow("id"));
            int recordIdInteger = Integer.parseInt(recordId);

            // time
            String dateTime = cursor.getString(
                    cursor.getColumnIndexOrThrow("date_time"));

            // date and time
            dateAndTime = cursor.getString(
                    cursor.getColumnIndexOrThrow("date_and_time"));

            // title
            title = cursor.getString(
                    cursor.getColumnIndexOrThrow("title"));

            // notes
            notes = cursor.getString(
                    cursor.getColumnIndexOrThrow("notes"));

            // longitude string
            longitude = cursor.getString(
                    cursor.getColumnIndexOrThrow("longtitude"));

            // latitude string
            latitude = cursor.getString(
                    cursor.getColumnIndexOrThrow("latitude"));

            // distance string
            distance = cursor.getString(
                    cursor.getColumnIndexOrThrow("distance"));

        }
        // Closing here is possible because every value was already copied into a string field;
        // nothing below reads this cursor again.
        cursor.close();
        database.close();

        // fragment communication
        final Snippet_window_for_details_of_distance mapFragment;
        mapFragment = (Snippet_window_for_details_of_distance) getSupportFragmentManager().findFragmentById(R.id.fragment);
        // The map is requested only after the record fields are set.
        mapFragment.requestMap(new MapCallback(
                this, 1));

        // floating action button init
        infoButton = (FloatingActionButton) findViewById(R.id.fab_info);
        // The casts require the layout's views to be the com.github.clans FloatingActionButton
        // type, or a ClassCastException is thrown.
        updateButton = (FloatingActionButton) findViewById(R.id.fab_update);
        deleteButton = (FloatingActionButton) findViewById(R.id.fab_delete);

        // menu
        FloatingActionMenu fabMenu;
        fabMenu = findViewById(
                R.id.fab_menu);

        // Each button gets its own ClickDispatcher instance, built with the same arguments (15, this).
        updateButton.setOnClickListener(new ClickDispatcher(
                15, this));

        infoButton.setOnClickListener(new ClickDispatcher(

                15, this));

        deleteButton.setOnClickListener(new ClickDispatcher(

                15, this));
    }

    @Override
    public final void onMapsSdkInitialized(MapsInitializer.Renderer renderer) {
        // The ordinal is computed and dropped, so the reported renderer changes nothing on this
        // screen.
        renderer.ordinal();
    }

    @Override
    public final void onPostCreate(Bundle savedInstanceState) {
        // The toggle is synced after the superclass step so its icon matches the drawer state once
        // the activity is set up.
        super.onPostCreate(savedInstanceState);

        // toggle
        drawerToggle.syncState();
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // Returning true makes the inflated menu appear.
        return true;
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfiguration) {
        super.onConfigurationChanged(newConfiguration);
        // The toggle is told about changes such as rotation so it can update its icon.
        drawerToggle.onConfigurationChanged(newConfiguration);
    }

    /**
     * Back goes to the drawer first when it is open. Otherwise this screen finishes at once,
     * without the confirmation dialog the list screens show.
     */
    @Override
    public final void onBackPressed() {
        final DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawerLayout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            finish();
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The drawer toggle sees the click first; when it handles the home button, the event is
        // consumed and the superclass never gets it.
        if (drawerToggle.onOptionsItemSelected(item)) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onPause() {
        // Pause runs before the superclass call and resume after it, so the banner is stopped for
        // as long as the activity is paused.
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
        if (adView != null) {
            // The banner is destroyed before the superclass call; the null check matches the one
            // in pause and resume.
            adView.destroy();
        }
        super.onDestroy();
    }
}
