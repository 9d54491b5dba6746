package app.listeners2;

import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import app.listeners.CompatActionBar;
import app.listeners.CompatDelegate;
import app.listeners.CompatDelegateImpl;
import app.listeners.DelegateSentinel;
import support.AnimatorGroup;
import support.ThemedMenuInflater;

/**
 * A PreferenceActivity whose content, menus, title and lifecycle are routed through one
 * CompatDelegateImpl.
 */
public abstract class AppCompatPreferenceActivity extends PreferenceActivity {
    public CompatDelegateImpl delegate;

    /**
     * Creates the delegate lazily on first use. Every later call returns the same instance.
     */
    public final CompatDelegate getDelegate() {
        if (this.delegate == null) {
            // Reading the static field makes sure the delegate class is initialised first.
            DelegateSentinel sentinel = CompatDelegate.sentinel;
            this.delegate = new CompatDelegateImpl(this, null, null, this);
        }
        return this.delegate;
    }

    @Override
    public final MenuInflater getMenuInflater() {
        CompatDelegateImpl appDelegate = (CompatDelegateImpl) getDelegate();
        // The inflater is built once and cached on the delegate. ensureActionBar runs first so the
        // action bar's themed context can be used. Without an action bar the delegate's context is
        // used.
        if (appDelegate.menuInflater == null) {
            appDelegate.ensureActionBar();
            CompatActionBar actionBar;
            appDelegate.menuInflater = new ThemedMenuInflater((actionBar = appDelegate.actionBar) != null ? actionBar.getThemedContext() : appDelegate.context);
        }
        return appDelegate.menuInflater;
    }

    @Override
    public final void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        ((CompatDelegateImpl) getDelegate()).onPostCreate();
    }

    @Override
    public final void onPostResume() {
        super.onPostResume();
        CompatDelegateImpl appDelegate = (CompatDelegateImpl) getDelegate();
        appDelegate.ensureActionBar();
        CompatActionBar actionBar = appDelegate.actionBar;
        if (actionBar != null) {
            // Show and hide animations run only between resume and stop.
            actionBar.showHideAnimationEnabled = true;
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        CompatDelegateImpl appDelegate = (CompatDelegateImpl) getDelegate();
        appDelegate.ensureActionBar();
        CompatActionBar actionBar = appDelegate.actionBar;
        if (actionBar != null) {
            // Turned off on stop, and any running animation is cancelled so it does not continue
            // while stopped.
            actionBar.showHideAnimationEnabled = false;
            AnimatorGroup pending = actionBar.currentAnimation;
            if (pending != null) {
                pending.cancel();
            }
        }
    }

    @Override
    public final void setContentView(int layoutResID) {
        // Content goes through the delegate so it lands in the delegate-managed layout, not
        // straight into the window.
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
        getDelegate().onConfigurationChanged();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Delegate setup runs before super.onCreate, so the view factory is in place before any
        // inflation the superclass does. Keep this order.
        getDelegate().installViewFactory();
        getDelegate().onCreate();
        super.onCreate(savedInstanceState);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The delegate is torn down only after the superclass has finished its own destroy.
        getDelegate().onDestroy();
    }

    @Override
    public final void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        // Only the title is forwarded. The color is left to the superclass.
        getDelegate().setTitle(title);
    }
}
