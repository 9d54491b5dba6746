/*
 * Gives a framework PreferenceActivity AppCompat behaviour by routing content views, menu
 * inflation, titles, configuration changes and lifecycle events through one lazily created
 * AppCompatDelegate. Every override reaches the delegate through getDelegate, so whichever runs
 * first creates it, and that same delegate then serves the activity from then on. The support
 * action bar's show/hide animation is switched on after resume and off at stop.
 */
package app.listeners2;

import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatDelegate;

public abstract class AppCompatPreferenceActivity extends PreferenceActivity {
    public AppCompatDelegate delegate;

    /**
     * Creates the delegate on first use with this activity as host and no callback, then returns
     * the cached instance on every later call.
     */
    public final AppCompatDelegate getDelegate() {
        if (this.delegate == null) {
            this.delegate = AppCompatDelegate.create(this, null);
        }
        return this.delegate;
    }

    @Override
    public final MenuInflater getMenuInflater() {
        AppCompatDelegate appDelegate = getDelegate();
        return appDelegate.getMenuInflater();
    }

    @Override
    public final void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        getDelegate().onPostCreate(savedInstanceState);
    }

    @Override
    public final void onPostResume() {
        super.onPostResume();
        AppCompatDelegate appDelegate = getDelegate();
        ActionBar actionBar = appDelegate.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setShowHideAnimationEnabled(true);
        }
    }

    /**
     * The null check covers activities that have no support action bar, as in onPostResume.
     */
    @Override
    public final void onStop() {
        super.onStop();
        AppCompatDelegate appDelegate = getDelegate();
        ActionBar actionBar = appDelegate.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setShowHideAnimationEnabled(false);
        }
    }

    @Override
    public final void setContentView(int layoutResID) {
        getDelegate().setContentView(layoutResID);
    }

    @Override
    public void setContentView(View view) {
        getDelegate().setContentView(view);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams layoutParams) {
        getDelegate().setContentView(view, layoutParams);
    }

    @Override
    public final void addContentView(View view, ViewGroup.LayoutParams layoutParams) {
        getDelegate().addContentView(view, layoutParams);
    }

    @Override
    public final void invalidateOptionsMenu() {
        getDelegate().invalidateOptionsMenu();
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        getDelegate().onConfigurationChanged(configuration);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The view factory is installed and the delegate created before super.onCreate, so that
        // views inflated during the framework's own creation already go through AppCompat.
        getDelegate().installViewFactory();
        getDelegate().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        getDelegate().onDestroy();
    }

    /**
     * Copies each title change to the delegate so the AppCompat title matches the framework one.
     */
    @Override
    public final void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        getDelegate().setTitle(title);
    }
}
