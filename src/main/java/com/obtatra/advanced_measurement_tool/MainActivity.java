/*
 * Home screen that sets up the navigation drawer, asks for both location permissions on newer
 * Android versions, starts the one-time initialization of the mobile ads SDK, loads a banner, and
 * writes defaults for the maps and GPS preference files. Ads initialization goes through the
 * AdSettingsManager singleton, whose lock decides whether this call starts the work, queues for
 * it, or only gets the finished status. The other lifecycle methods pass pause, resume and destroy
 * to the banner, and configuration and menu events to the drawer toggle.
 */
package com.obtatra.advanced_measurement_tool;

import android.content.pm.PackageManager;
import android.Manifest;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.core.view.GravityCompat;

import com.google.android.gms.ads.AdView;
import androidx.appcompat.app.AlertDialog;
import com.google.android.gms.internal.ads.fl;
import com.google.android.gms.internal.ads.lf;
import com.google.android.gms.internal.ads.me;
import com.google.android.gms.internal.ads.wr;
import com.google.android.material.navigation.NavigationView;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners2.DrawerToggleListener;
import listeners2.InitCompleteListener;
import app.listeners2.MainActivityDialogClickListener;

import app.support.DispatchingCallback;

import adsinit.AdSettingsManager;
import settings.FlagRegistry;
import adsinit.ConfigurationParcel;
import adsinit.InitTask;
import adsinit.SettingsCallback;

import google.signature.ObjectHolder;

import adlogging.AdLog;

import androidx.core.content.ContextCompat;
import androidx.core.app.ActivityCompat;

import com.google.android.gms.ads.AdRequest;
import adsupport.RequestConfig;

public class MainActivity extends AppCompatActivity
{

    public DrawerLayout drawerLayout;
    public DrawerToggleListener drawerToggle;
    public NavigationView navigationView;
    public AdView adView;

    @Override
    public final void onBackPressed() {
        DrawerLayout layout = (DrawerLayout) findViewById(R.id.drawerLayout);
        Boolean isOpen = layout.isDrawerOpen(GravityCompat.START);
        // When the drawer is open, it is only closed. When it is false, the leave dialog is shown.
        if (layout.isDrawerOpen(GravityCompat.START) && isOpen) {
            layout.closeDrawer(GravityCompat.START);
        } else if (!isOpen){
            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            dialog.setTitle("Leave application?");
            dialog.setMessage("Are you sure you want to leave the application?");
            // The dialog cannot be cancelled, so only YES or NO closes it.
            dialog.setCancelable(false);
            dialog.setPositiveButton("YES",new MainActivityDialogClickListener(this,0));
            dialog.setNegativeButton("NO", new MainActivityDialogClickListener(this,1));
            dialog.show();

        }
    }
    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        if (getSupportActionBar() != null){
            getSupportActionBar().show();
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayOptions(1,1);
        }
        getApplicationContext();

        //Setting up Navigation drawer
        drawerLayout = (DrawerLayout) findViewById(R.id.drawerLayout);
        drawerToggle = new DrawerToggleListener(this, drawerLayout, 9);
        drawerLayout.addDrawerListener(drawerToggle);
        navigationView = (NavigationView) findViewById(R.id.navigation_view);
        navigationView.setNavigationItemSelectedListener(new DispatchingCallback(27, this));
        navigationView.setItemIconTintList(null);

        // checking location permissions
        if (Build.VERSION.SDK_INT >= 23) {
            int permissionCoarse = ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION");
            int permissionFine = ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION");

            // Both permissions are requested if either is missing; for example, coarse granted but
            // fine denied still asks for both.
            if (permissionCoarse != PackageManager.PERMISSION_GRANTED || permissionFine != PackageManager.PERMISSION_GRANTED) {

                // Request code 100 is matched in onRequestPermissionsResult.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION}, 100);

            }
        }

        InitCompleteListener initListener = new InitCompleteListener();
        AdSettingsManager mobileAds = AdSettingsManager.getInstance();
        // only the first caller starts the initialization, after releasing the lock
        boolean startInitialization = false;
        // Under the lock, exactly one of three cases holds. If initialization is running, the
        // listener is queued. If it has finished, the status is reported now. If neither, this
        // call marks it running, queues the listener and becomes the one that starts it.
        synchronized (mobileAds.lock) {
            if (mobileAds.initializing) {
                mobileAds.listeners.add(initListener);
            }else if (mobileAds.initialized) {
                mobileAds.reportStatus();
            }else {
                mobileAds.initializing = true;
                mobileAds.listeners.add(initListener);
                startInitialization = true;
            }
        }
        if (startInitialization) {
            // settingsLock is held across service setup and the start of initialization, so other
            // code locking the same object waits until both are done.
            synchronized (mobileAds.settingsLock) {
                try {
                    // A RemoteException anywhere in this block is logged by the outer catch, and
                    // the start of initialization below still runs.
                    mobileAds.ensureService(this);
                    mobileAds.service.setInitCallback(new SettingsCallback(mobileAds));
                    mobileAds.service.setAdapterFactory(new fl());
                    RequestConfig requestConfig = mobileAds.requestConfig;
                    // The parcel is sent only if at least one tag differs from -1: tags 1 and -1
                    // send it, while -1 and -1 skip it.
                    if (!(requestConfig.primaryTag == -1 && requestConfig.secondaryTag == -1)) {
                        try {
                            mobileAds.service.setRequestConfiguration(new ConfigurationParcel(requestConfig));
                        } catch (RemoteException e) {
                            AdLog.warn("Unable to set request configuration parcel.", e);
                        }
                    }
                } catch (RemoteException e) {
                    AdLog.error("MobileAdsSettingManager initialization failed", e);
                }
                me.a(this);
                // Three branches choose the thread. The first flag pair runs InitTask with
                // argument 0 on wr.a, the second runs it with argument 1 on wr.b, and otherwise
                // initialization runs at once on the calling thread, which here is the main thread
                // in onCreate.
                if (((Boolean) lf.a.l()).booleanValue() && ((Boolean) FlagRegistry.instance.flags.get(me.J8)).booleanValue()) {
                    AdLog.info("Initializing on bg thread");
                    wr.a.execute(new InitTask(mobileAds, this, 0));


                } else if (((Boolean) lf.b.l()).booleanValue() && ((Boolean) FlagRegistry.instance.flags.get(me.J8)).booleanValue()) {
                    wr.b.execute(new InitTask(mobileAds, this, 1));

                } else {
                    AdLog.info("Initializing on calling thread");
                    mobileAds.startInitialization(this);
                }
            }
        }



        adView = findViewById(R.id.adView);
        ObjectHolder objectHolder = new ObjectHolder(13);
        // A fresh request, built the same way as the one in Find_distance_in_real_time.
        final AdRequest adRequest = new AdRequest(objectHolder);
        adView.loadAd(adRequest);

        // With readAgain set to false, defaults are written only on the first run, so later
        // launches keep the values the user changed.
        PreferenceManager.setDefaultValues(this, R.xml.preferences_maps, false);
        PreferenceManager.setDefaultValues(this, R.xml.preferences_gps, false);

    }


    @Override
    public final void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        drawerToggle.syncState();
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        drawerToggle.onConfigurationChanged(newConfig);

    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 100: {
                // At least two results are needed; a cancelled request delivers an empty array and
                // stops here.
                if (grantResults.length <= 1) {
                    break;
                }
                int resultCoarse = grantResults[0];
                int resultLocation = grantResults[0];
            }
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu)
    {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // Returning true lets the inflated menu show.
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        if (drawerToggle.onOptionsItemSelected(menuItem)){
            return true;
        }
        return super.onOptionsItemSelected(menuItem);


    }

    @Override
    public final void onPause() {
        // The banner is paused along with the activity and resumed in onResume.
        if(adView!=null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if(adView!=null) {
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
