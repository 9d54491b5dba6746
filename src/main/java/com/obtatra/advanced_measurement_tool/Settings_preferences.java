/*
 * Settings screen built from preference headers, shown side by side with their content on
 * extra-large screens. Only three fragment classes may be opened from the headers. The home button
 * and back both restart MainActivity in a cleared task. Each nested fragment loads one preference
 * file, and its home button leads to MainActivity on tablets or back to the header list elsewhere.
 */
package com.obtatra.advanced_measurement_tool;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceFragment;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatDelegate;

import java.util.List;

import app.listeners2.AppCompatPreferenceActivity;

public class Settings_preferences extends AppCompatPreferenceActivity {
    /**
     * Helper method to determine if the device has an extra-large screen.
     */
    private static boolean isXLargeTablet(Context context) {
        // Masking keeps only the size bits, and only the xlarge class passes the test; a large
        // screen gives false.
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_XLARGE;
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // actionBar may still be null.
        AppCompatDelegate delegate = getDelegate();
        ActionBar actionBar = delegate.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public final boolean onMenuItemSelected(int featureId, MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // Home starts MainActivity as a new task that replaces the current one and stays out
            // of recents; the item still goes to super afterwards.
            Intent intent = new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            startActivity(intent);

        }
        return super.onMenuItemSelected(featureId, item);
    }

    @Override
    public final boolean isValidFragment(String fragmentName) {
        // Any other fragment name, such as one sent in an intent, is refused by the activity.
        return PreferenceFragment.class.getName().equals(fragmentName)
                || MapsPreferenceFragment.class.getName().equals(fragmentName)
                || GpsPreferenceFragment.class.getName().equals(fragmentName);
    }

    @Override
    public final void onBackPressed() {

        // super is not called, so back restarts MainActivity in a cleared task instead of just
        // closing this screen; unlike the home button, this does not exclude it from recents.
        Intent intent = new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public final void onBuildHeaders(List target) {
        // Headers are read from preferences_headers into the list the activity supplies.
        loadHeadersFromResource(R.xml.preferences_headers, target);


    }

    @Override
    public final boolean onIsMultiPane() {
        // Two panes are used only on extra-large screens, as tested by isXLargeTablet.
        return isXLargeTablet(this);
    }

    /**
     * Loads preferences_maps, the same file that MainActivity fills with defaults.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static class MapsPreferenceFragment extends PreferenceFragment
    {
        @Override
        public final void onCreate(Bundle savedInstanceState)
        {
            super.onCreate(savedInstanceState);



            addPreferencesFromResource(R.xml.preferences_maps);
            // This is needed for the fragment to get onOptionsItemSelected for the home item.
            setHasOptionsMenu(true);

        }

        @Override
        public final boolean onOptionsItemSelected(MenuItem item) {

            int id = item.getItemId();
            if (id == android.R.id.home) {
                // The isTablet resource decides: on tablets home opens MainActivity, and elsewhere
                // it reopens Settings_preferences to show the header list. Returning true marks
                // the item as handled.
                if (getResources().getBoolean(R.bool.isTablet)) {

                    Intent intent = new Intent(getActivity(), MainActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), Settings_preferences.class);
                    startActivity(intent);
                }
                return true;

            }

            return super.onOptionsItemSelected(item);
        }


    }

    /**
     * Works the same way as MapsPreferenceFragment, but with preferences_gps.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static class GpsPreferenceFragment extends PreferenceFragment
    {
        @Override
        public final void onCreate(Bundle savedInstanceState)
        {
            super.onCreate(savedInstanceState);
            addPreferencesFromResource(R.xml.preferences_gps);
            setHasOptionsMenu(true);
        }

        @Override
        public final boolean onOptionsItemSelected(MenuItem item) {
            int id = item.getItemId();
            if (id == android.R.id.home) {
                if (getResources().getBoolean(R.bool.isTablet)) {
                    Intent intent = new Intent(getActivity(), MainActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), Settings_preferences.class);
                    startActivity(intent);
                }
                return true;
            }
            return super.onOptionsItemSelected(item);
        }

    }




}
