// Stand-in for the merged ActionBarDrawerToggle internals: the real AppCompat toggle plus the
// members it hides (its delegate, open-description id, indicator flag, setPosition and toggle),
// which DrawerToggleListener and ClickDispatcher read.
package app.listeners;

import android.app.Activity;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

public class DrawerToggle extends ActionBarDrawerToggle {
    // No description strings are used: 0 is passed to the real toggle too.
    public final int openDescriptionRes;
    public final ActionBarDrawerToggle.Delegate delegate;
    public boolean indicatorEnabled = true;
    private final DrawerLayout drawer;

    public DrawerToggle(Activity activity, DrawerLayout drawerLayout) {
        super(activity, drawerLayout, 0, 0);
        this.openDescriptionRes = 0;
        this.drawer = drawerLayout;
        this.delegate = activity instanceof ActionBarDrawerToggle.DelegateProvider
                ? ((ActionBarDrawerToggle.DelegateProvider) activity).getDrawerToggleDelegate()
                : null;
    }

    @Override
    public void setDrawerIndicatorEnabled(boolean enable) {
        super.setDrawerIndicatorEnabled(enable);
        indicatorEnabled = enable;
    }

    // The real toggle's private setPosition: the arrow's progress, mirrored at the ends.
    public void setPosition(float position) {
        DrawerArrowDrawable slider = getDrawerArrowDrawable();
        if (position == 1f) {
            slider.setVerticalMirror(true);
        } else if (position == 0f) {
            slider.setVerticalMirror(false);
        }
        slider.setProgress(position);
    }

    // The real toggle's package-private toggle(): close the start drawer if it shows and is not
    // locked open, else open it unless it is locked closed.
    public void toggle() {
        int lockMode = drawer.getDrawerLockMode(GravityCompat.START);
        if (drawer.isDrawerVisible(GravityCompat.START) && lockMode != DrawerLayout.LOCK_MODE_LOCKED_OPEN) {
            drawer.closeDrawer(GravityCompat.START);
        } else if (lockMode != DrawerLayout.LOCK_MODE_LOCKED_CLOSED) {
            drawer.openDrawer(GravityCompat.START);
        }
    }
}
