/*
 * Builds the about screen in onCreate and then keeps two objects in step with the activity
 * lifecycle: drawerToggle and adView. onCreate must run first, because onPostCreate,
 * onConfigurationChanged and onOptionsItemSelected all forward to drawerToggle without a null
 * check. adView is paused before the superclass pauses, resumed after it resumes and destroyed
 * before it is destroyed. onBackPressed either closes the drawer or shows a confirmation whose two
 * buttons get an AboutDialogClickListener of kinds 0 and 1.
 */
package com.obtatra.advanced_measurement_tool;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.ads.AdView;
import androidx.appcompat.app.AlertDialog;
import com.google.android.material.navigation.NavigationView;

import com.google.android.gms.ads.AdRequest;

import app.listeners.CallbackRouter;
import app.listeners2.AboutDialogClickListener;
import app.listeners2.DrawerToggleListener;

import google.signature.ObjectHolder;

/**
 * The about screen: the static text of its layout, the navigation drawer, a banner and the
 * "Leave application?" dialog on Back.
 */
public class About extends AppCompatActivity {

    public DrawerLayout drawerLayout;
    public DrawerToggleListener drawerToggle;
    public NavigationView navigationView;
    public AdView adView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about);

        // ActionBar
        if (getSupportActionBar() != null) {
            getSupportActionBar().show();
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            // The mask 1 limits the change to that one display bit, so the home-as-up and
            // home-button settings made above are kept.
            getSupportActionBar().setDisplayOptions(1, 1);
        }

        // drawer layout and its toggle
        drawerLayout = (DrawerLayout) findViewById(R.id.drawerLayout);
        drawerToggle = new DrawerToggleListener(this, drawerLayout, 0);
        // Registering the toggle as a drawer listener lets it receive the drawer's slide, open and
        // close events.
        drawerLayout.addDrawerListener(drawerToggle);

        // navigation view
        navigationView = (NavigationView) findViewById(R.id.navigation_view);
        navigationView.setNavigationItemSelectedListener(new CallbackRouter(19, this));
        // A null tint list shows the menu icons in their own colors instead of one common tint.
        navigationView.setItemIconTintList(null);

        // banner
        adView = findViewById(R.id.adView);
        adView.loadAd(new AdRequest(new ObjectHolder(13)));
    }

    @Override
    public final void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Called after state restore, so the drawer indicator matches whether the drawer is open.
        drawerToggle.syncState();
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        drawerToggle.onConfigurationChanged(newConfig);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The toggle consumes the home button and opens or closes the drawer; any other item goes
        // to the superclass.
        if (drawerToggle.onOptionsItemSelected(item)) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Back closes the open drawer; otherwise it asks whether to leave the application.
     */
    @Override
    public final void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawerLayout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            dialog.setTitle("Leave application?");
            dialog.setMessage("Are you sure you want to leave the application?");
            // Back and touches outside cannot dismiss it, so it closes only through YES or NO.
            dialog.setCancelable(false);
            dialog.setPositiveButton("YES", new AboutDialogClickListener(this, 0));
            dialog.setNegativeButton("NO", new AboutDialogClickListener(this, 1));
            dialog.show();
        }
    }

    @Override
    public final void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        // Resuming after super.onResume mirrors onPause, which pauses the banner before the
        // superclass.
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
        super.onDestroy();
    }
}
