/*
 * Lists saved distance measurements from table_distance in a ListView, newest first, and lets the
 * options menu reorder them by date, distance or title. onCreate opens one writable database and
 * keeps it in a field with the current cursor. sortDistances closes that cursor, queries again
 * with a fixed ORDER BY clause and binds a fresh adapter, and onDestroy closes the cursor and the
 * database. Each row shows title and distance, and clicks go to a MeasurementItemClickListener.
 * Back closes the drawer, or if the drawer is already closed it asks before leaving, and the
 * banner is paused, resumed and destroyed with the activity.
 */
package com.obtatra.advanced_measurement_tool;

import android.content.res.Configuration;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.core.view.GravityCompat;

import com.google.android.gms.ads.AdView;
import androidx.appcompat.app.AlertDialog;
import com.google.android.material.navigation.NavigationView;

import androidx.appcompat.app.AppCompatActivity;
import app.listeners.CallbackRouter;

import app.listeners2.DrawerToggleListener;
import app.listeners2.MeasurementDatabase;
import app.listeners2.MeasurementItemClickListener;
import app.listeners2.MeasurementsDialogListener;

import google.signature.ObjectHolder;

import com.google.android.gms.ads.AdRequest;

public class Display_all_measurements extends AppCompatActivity {

    // listview
    public ListView listView;

    // empty message view
    public TextView emptyMessageView;

    // sqlite database
    public SQLiteDatabase database;

    // cursor
    public Cursor cursor;

    // drawer layout
    public DrawerLayout drawerLayout;

    // drawer toggle
    public DrawerToggleListener drawerToggle;

    // navigationView
    public NavigationView navigationView;

    // adView
    public AdView adView;

    @Override
    public final void onCreate(Bundle savedInstanceState){
    super.onCreate(savedInstanceState);
    // The layout must be set before the findViewById calls below.
    setContentView(R.layout.display_all_measurements);

    // banner
    adView = findViewById(R.id.adView);

    ObjectHolder adRequestBuilder = new ObjectHolder(
            13);

    // requested
    AdRequest adRequest = new AdRequest(adRequestBuilder);
    // The banner starts loading before the list query runs.
    adView.loadAd(adRequest);

    listView = findViewById(R.id.list);
    emptyMessageView = findViewById(R.id.are_there_results);

    MeasurementDatabase measurementDatabase = new MeasurementDatabase(this);
    // This database stays open for sortDistances and is closed only in onDestroy.
    database = measurementDatabase.getWritableDatabase();

    // ActionBar
    if (getSupportActionBar() != null) {
        getSupportActionBar().show();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayOptions(
                1, 1);
    }

    getApplicationContext();

    // drawerLayout
    drawerLayout = findViewById(R.id.drawerLayout);

    // connected drawerLayout
    drawerToggle = new DrawerToggleListener(
            this,
            drawerLayout,
            4);

    // drawerToggle
    drawerLayout.addDrawerListener(drawerToggle);

    navigationView = findViewById(R.id.navigation_view);
    navigationView.setNavigationItemSelectedListener(new CallbackRouter(
            21, this));

    // A null tint list keeps the drawer icons in their own colours.
    navigationView.setItemIconTintList(null);

    // newest records first
    String sql = "SELECT id  AS _id  ,date_and_time, title, distance, distance_real, date_time"
            + " FROM table_distance"
            + " ORDER BY date_time DESC";

    // id is renamed to _id because SimpleCursorAdapter requires an _id column; the rows come back
    // newest first by date_time.
    cursor = database.rawQuery(sql, null);

    // No rows means moveToFirst fails; then only the red message appears and the list gets no
    // adapter and no click listener.
    if (!cursor.moveToFirst()) {

        // no saved records
        emptyMessageView.setVisibility(View.VISIBLE);
        emptyMessageView.setText("There are not saved distances");
        emptyMessageView.setTextColor(Color.parseColor(
                "#F05454"));

    } else {

        // get column names
        String[] columns = new String[]{"title", "distance"};

        // target views
        int[] to = new int[]{R.id.title, R.id.distance};


        SimpleCursorAdapter adapter;
        // The columns and target views pair up by position, title to R.id.title and distance to
        // R.id.distance. Flag 0 registers no content observer, so the list only changes when a new
        // query is run.
        adapter = new SimpleCursorAdapter(
                this,
                R.layout.search_list_item,
                cursor,
                columns,
                to,
                0);

        // The row click listener below is built with 0; the one in sortDistances uses 1.
        listView.setAdapter(adapter);


        // list item clicked
        listView.setOnItemClickListener(new MeasurementItemClickListener(
                this, 0));
    }

    }


    @Override
    public final void onBackPressed() {

        // Back closes the drawer first when it is open. Only otherwise does the
        // leave-application dialog appear.
        final DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawerLayout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            // ask before leaving the application
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(Display_all_measurements.this);

            // title
            dialogBuilder.setTitle("Leave application?");

            // message
            dialogBuilder.setMessage("Are you sure you want to leave the application?");

            // Cancelable off means back or a touch outside cannot dismiss the dialog, so one of
            // the two buttons has to be chosen.
            dialogBuilder.setCancelable(false);

            // Both buttons share MeasurementsDialogListener with this activity, with 0 for YES and
            // 1 for NO.
            dialogBuilder.setPositiveButton("YES", new MeasurementsDialogListener(
                    this, 0));
            dialogBuilder.setNegativeButton("NO", new MeasurementsDialogListener(
                    this, 1));

            dialogBuilder.show();
        }
    }


    @Override
    public final void onPostCreate(Bundle savedInstanceState) {
        // The toggle is synced after the superclass step so its icon matches the drawer state.
        super.onPostCreate(savedInstanceState);

        // toggle
        drawerToggle.syncState();
    }


    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_sort_distances, menu);
        // Returning true makes the sort menu appear; its item ids are handled in
        // onOptionsItemSelected.
        return true;
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfiguration) {
        super.onConfigurationChanged(newConfiguration);
        // The toggle is told about changes such as rotation so it can update its icon.
        drawerToggle.onConfigurationChanged(newConfiguration);
    }

    // sort distances
    public final void sortDistances(String sortChoice) {

        // Only fixed ORDER BY literals are appended, never sortChoice itself. An unrecognised
        // value leaves sort empty, so the rows come back in no defined order.
        String sort = "";
        // date descending
        if (sortChoice.equalsIgnoreCase("date_time_desc")) {
            sort += "ORDER BY date_time DESC";
            // date ascending
        } else if (sortChoice.equalsIgnoreCase("date_time_asc")) {
            sort += "ORDER BY date_time ASC";
            // distance descending
        } else if (sortChoice.equalsIgnoreCase("distance_desc")) {
            // Distance sorting uses distance_real, not the distance column shown in each row;
            // distance_desc, for example, gives ORDER BY distance_real DESC.
            sort += "ORDER BY distance_real DESC";
            // distance ascending
        } else if (sortChoice.equalsIgnoreCase("distance_asc")) {
            sort += "ORDER BY distance_real ASC";
            // title ascending
        } else if (sortChoice.equalsIgnoreCase("alphabetically_a_z")) {
            sort += "ORDER BY title ASC";
            // title descending
        } else if (sortChoice.equalsIgnoreCase("alphabetically_z_a")) {
            sort += "ORDER BY title DESC";
        }

        // The space after table_distance keeps the table name apart from sort; with date_time_asc
        // the query ends FROM table_distance ORDER BY date_time ASC.
        String selectQuery = "SELECT id  AS _id  ,date_and_time, title, distance, distance_real, date_time"
                + " FROM table_distance "
                + sort;

        // The previous result is closed, then the field takes the new one, which the adapter below
        // is built on.
        cursor.close();
        cursor = database.rawQuery(selectQuery, null);


        // An empty result shows the red message again; otherwise the new cursor gets its own
        // adapter.
        if (!cursor.moveToFirst()) {

            // no saved records
            emptyMessageView.setVisibility(View.VISIBLE);
            emptyMessageView.setText("There are not saved distances");
            emptyMessageView.setTextColor(Color.parseColor("#F05454"));

        } else {

            // get column names
            String[] columns = new String[]{"title", "distance"};

            // target views
            int[] to = new int[]{R.id.title, R.id.distance};


            SimpleCursorAdapter adapter;
            adapter = new SimpleCursorAdapter(
                    this,
                    R.layout.search_list_item,
                    cursor,
                    columns,
                    to,
                    0);

            // Setting the adapter replaces the earlier one, whose cursor was closed above.
            listView.setAdapter(
                    adapter);

            // list item clicked
            listView.setOnItemClickListener(new MeasurementItemClickListener(
                    this, 1));
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (drawerToggle.onOptionsItemSelected(item)) {
            return true;
        }
        // Each sort item calls sortDistances with its own key and then marks itself checked.
        switch (item.getItemId()) {
            case R.id.newest_records_first:
                // sort the data
                sortDistances("date_time_desc");
                item.setChecked(true);
                break;

            case R.id.oldest_records_first:
                // sort the data
                sortDistances("date_time_asc");
                item.setChecked(true);
                break;

            case R.id.distance_desc:
                // sort the data
                sortDistances("distance_desc");
                item.setChecked(true);
                break;

            case R.id.distance_asc:
                // sort the data
                sortDistances("distance_asc");
                item.setChecked(true);
                break;

            case R.id.alphabetically_a_z:
                // sort the data
                sortDistances("alphabetically_a_z");
                item.setChecked(true);
                break;

            case R.id.alphabetically_z_a:
                // sort the data
                sortDistances("alphabetically_z_a");
                item.setChecked(true);
                break;
        }

        // Handled sort items still reach the superclass, and its result is returned.
        return super.onOptionsItemSelected(item);
    }


    @Override
    public final void onPause() {
        // The banner pauses before the superclass call and resumes after it, so it is stopped
        // while the activity is paused.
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
            adView.destroy();
        }
        // The cursor is closed before the database that produced it, and both are closed after the
        // banner is destroyed.
        cursor.close();
        database.close();
        super.onDestroy();
    }
}
