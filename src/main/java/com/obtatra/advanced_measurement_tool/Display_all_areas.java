/*
 * Lists saved area measurements from table_area in a ListView, newest first, and lets the options
 * menu reorder them. onCreate opens one writable database and keeps it in a field together with
 * the current cursor. sortAreas closes that cursor, runs a freshly ordered query and builds a new
 * adapter on the result, and onDestroy closes both the cursor and the database. Each row shows a
 * title and an area, and clicks go to an AreaItemClickListener. Back closes the drawer, or if the
 * drawer is already closed it asks before leaving, and the banner follows the activity lifecycle.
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

import app.listeners2.AreaItemClickListener;
import app.listeners2.AreasDialogListener;
import app.listeners2.DrawerToggleListener;
import app.listeners2.MeasurementDatabase;

import google.signature.ObjectHolder;

import com.google.android.gms.ads.AdRequest;

public class Display_all_areas extends AppCompatActivity {
    public ListView listView;
    public TextView emptyMessageView;
    /**
     * This database is opened in onCreate and reused by each sortAreas call; it is closed only in
     * onDestroy.
     */
    public SQLiteDatabase database;
    /**
     * This is the cursor the current list adapter reads; each sortAreas call closes it and puts a
     * new one in its place.
     */
    public Cursor cursor;
    public DrawerLayout drawerLayout;
    public DrawerToggleListener drawerToggle;
    public NavigationView navigationView;
    public AdView adView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls that follow.
        setContentView(R.layout.display_all_areas);

        // banner
        adView = findViewById(R.id.adView);

        ObjectHolder requestBuilder = new ObjectHolder(
                13);

        // requested
        AdRequest adRequest = new AdRequest(requestBuilder);
        // The banner request starts before the database query, so its loading does not depend on
        // the list contents.
        adView.loadAd(adRequest);

        listView = findViewById(R.id.list);
        emptyMessageView = findViewById(R.id.are_there_results);

        MeasurementDatabase measurementDatabase = new MeasurementDatabase(this);
        database = measurementDatabase.getWritableDatabase();

        // ActionBar
        if (getSupportActionBar() != null) {
            getSupportActionBar().show();
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayOptions(1, 1);
        }

        getApplicationContext();

        // drawerLayout
        drawerLayout = findViewById(R.id.drawerLayout);

        // connected drawerLayout
        drawerToggle = new DrawerToggleListener(
                this,
                drawerLayout,
                3);

        // drawerToggle
        drawerLayout.addDrawerListener(drawerToggle);

        // navigation view
        navigationView = findViewById(R.id.navigation_view);
        navigationView.setNavigationItemSelectedListener(new app.support.DispatchingCallback(
                23, this));

        // A null tint list keeps the drawer icons in their own colours.
        navigationView.setItemIconTintList(null);

        // newest records first
        String sql = "SELECT id  AS _id  ,date_and_time, title, area, area_real, perimeter, perimeter_real, date_time"
                + " FROM table_area"
                + " ORDER BY date_time DESC";

        // The SQL renames id to _id because SimpleCursorAdapter requires a column named _id;
        // without it the adapter constructor throws.
        cursor = database.rawQuery(sql, null);

        // moveToFirst returns false only when the query returned no rows; then only the message is
        // shown and the list gets no adapter and no click listener.
        if (!cursor.moveToFirst()) {

            // no saved records
            emptyMessageView.setVisibility(View.VISIBLE);
            emptyMessageView.setText("There are not saved areas and perimeters");
            emptyMessageView.setTextColor(Color.parseColor("#F05454"));

        } else {

            // columns and viewIds are matched by position: title goes to R.id.title and area to
            // R.id.area. Both arrays must keep the same order and length.
            String[] columns = new String[]{"title", "area"};
            int[] viewIds = new int[]{R.id.title, R.id.area};

            // adapter
            SimpleCursorAdapter adapter;
            // Flag 0 registers no content observer, so the list does not refresh itself when
            // table_area changes; a new query, as in sortAreas, is needed to show changed rows.
            adapter = new SimpleCursorAdapter(
                    this, R.layout.search_list_item_area, cursor, columns, viewIds, 0);

            listView.setAdapter(adapter);

            // list item clicked
            listView.setOnItemClickListener(new AreaItemClickListener(
                    this, 0));
        }
    }

    @Override
    public final void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // toggle
        drawerToggle.syncState();
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // The sort items in this menu are matched by id in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.menu_sort_areas_and_perimeters, menu);
        return true;
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfiguration) {
        super.onConfigurationChanged(newConfiguration);
        drawerToggle.onConfigurationChanged(newConfiguration);
    }

    @Override
    public final void onBackPressed() {

        final DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawerLayout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            // ask before leaving the application
            AlertDialog.Builder builder = new AlertDialog.Builder(Display_all_areas.this);

            // title
            builder.setTitle("Leave application?");

            // message
            builder.setMessage("Are you sure you want to leave the application?");

            // With cancelable off, back or a touch outside does not close the dialog; the user has
            // to choose YES or NO.
            builder.setCancelable(false);

            // Both buttons use AreasDialogListener with this activity, with 0 for YES and 1 for
            // NO.
            builder.setPositiveButton("YES", new AreasDialogListener(
                    this, 0));
            builder.setNegativeButton("NO", new AreasDialogListener(
                    this, 1));

            builder.show();
        }
    }


    // sort areas and perimeters
    public final void sortAreas(String sortChoice) {

        // Only fixed ORDER BY literals are appended, never sortChoice itself. An unrecognised
        // value leaves sort empty, so the query has no ORDER BY and SQLite returns rows in no
        // defined order.
        String sort = "";
        // date descending
        if (sortChoice.equalsIgnoreCase("date_time_desc")) {
            sort += "ORDER BY date_time DESC";
            // date ascending
        } else if (sortChoice.equalsIgnoreCase("date_time_asc")) {
            sort += "ORDER BY date_time ASC";
            // area descending
        } else if (sortChoice.equalsIgnoreCase("area_desc")) {
            // Area sorting uses the area_real column rather than the area column shown in the
            // list; area_desc, for example, gives ORDER BY area_real DESC.
            sort += "ORDER BY area_real DESC";
            // area ascending
        } else if (sortChoice.equalsIgnoreCase("area_asc")) {
            sort += "ORDER BY area_real ASC";
            // title ascending
        } else if (sortChoice.equalsIgnoreCase("alphabetically_a_z")) {
            sort += "ORDER BY title ASC";
            // title descending
        } else if (sortChoice.equalsIgnoreCase("alphabetically_z_a")) {
            sort += "ORDER BY title DESC";
        }

        // The space after table_area keeps the table name apart from sort; with alphabetically_a_z
        // the query ends FROM table_area ORDER BY title ASC. These columns differ from the ones
        // onCreate selects, but the adapter binds only title and area.
        String selectQuery = "SELECT id  AS _id  ,date_and_time, title, area, area_real, date_time"
                + " FROM table_area "
                + sort;

        // The previous result is closed before the field takes the new one.
        cursor.close();
        cursor = database.rawQuery(selectQuery, null);


        // An empty result shows the red message again; otherwise a new adapter is built on the new
        // cursor.
        if (!cursor.moveToFirst()) {

            // no saved records
            emptyMessageView.setVisibility(View.VISIBLE);
            emptyMessageView.setText("There are not saved areas and perimeters");
            emptyMessageView.setTextColor(Color.parseColor("#F05454"));

        } else {

            String[] columns = new String[]{"title", "area"};
            int[] viewIds = new int[]{R.id.title, R.id.area};

            SimpleCursorAdapter adapter;
            adapter = new SimpleCursorAdapter(
                    this, R.layout.search_list_item_area, cursor, columns, viewIds, 0);

            // setAdapter replaces the earlier adapter, whose cursor was closed above; the click
            // listener that follows is built with 1 rather than the 0 used in onCreate.
            listView.setAdapter(adapter);

            // list item clicked
            listView.setOnItemClickListener(new AreaItemClickListener(
                    this, 1));
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (drawerToggle.onOptionsItemSelected(item)) {
            return true;
        }
        // Each sort item runs sortAreas with its own key and is then marked checked.
        switch (item.getItemId()) {
            case R.id.newest_records_first:
                // sort the data
                sortAreas("date_time_desc");
                item.setChecked(true);
                break;
            case R.id.oldest_records_first:
                // sort the data
                sortAreas("date_time_asc");
                item.setChecked(true);
                break;
            case R.id.area_desc:
                // sort the data
                sortAreas("area_desc");
                item.setChecked(true);
                break;
            case R.id.area_asc:
                // sort the data
                sortAreas("area_asc");
                item.setChecked(true);
                break;
            case R.id.alphabetically_a_z:
                // sort the data
                sortAreas("alphabetically_a_z");
                item.setChecked(true);
                break;
            case R.id.alphabetically_z_a:
                // sort the data
                sortAreas("alphabetically_z_a");
                item.setChecked(true);
                break;
        }
        // Sort items still go on to the superclass, and its result is returned instead of true.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onPause() {
        if (adView != null) {
            // The banner pauses before the superclass call and resumes after it.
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
        // The cursor is closed before the database it came from, after the banner is destroyed.
        cursor.close();
        database.close();
        super.onDestroy();
    }
}
