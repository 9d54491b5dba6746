/*
 * Drawer toggle that, when the drawer closes, resets the indicator position to 0 and, if the
 * indicator is enabled, sets the action bar description to openDescriptionRes.
 */
package app.listeners2;

import android.app.Activity;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import app.listeners.DrawerToggle;

public final class DrawerToggleListener extends DrawerToggle {
    public final int index;

    public final void onDrawerClosed(View drawerView) {
        // The branches for index 0, index 9 and any other index run the same steps, so the index
        // does not change the outcome.
        switch (index) {
            case 0 :
                setPosition(0.0F);
                if (indicatorEnabled) {
                    delegate.setActionBarDescription(openDescriptionRes);
                }
                return;
            case 9 :
                setPosition(0.0F);
                if (indicatorEnabled) {
                    delegate.setActionBarDescription(openDescriptionRes);
                }
                return;
            default:
                setPosition(0.0F);
                if (indicatorEnabled) {
                    delegate.setActionBarDescription(openDescriptionRes);
                }
                return;
        }
    }

    public DrawerToggleListener(Activity activity, DrawerLayout layout, int index) {
        super(activity, layout);
        this.index = index;
    }
}
