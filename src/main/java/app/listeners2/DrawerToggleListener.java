package app.listeners2;

import android.app.Activity;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import app.listeners.SettingsActivityHelper;

public final class DrawerToggleListener extends SettingsActivityHelper {
    public final int index;

    /**
     * Every index takes the same path: the position returns to 0 and, when the indicator is
     * enabled, the description becomes openDescriptionRes. The index only picks a branch and
     * changes nothing.
     */
    public final void onDrawerClosed(View drawerView) {
        int index = this.index;
        int drawerIdentifier = this.openDescriptionRes;
        Delegate listener = this.delegate;
        boolean enabled = indicatorEnabled;
        switch (index) {
            case 0 :
                setPosition(0.0F);
                if (enabled) {
                    listener.setActionBarDescription(drawerIdentifier);
                }
                return;
            case 9 :
                setPosition(0.0F);
                if (enabled) {
                    listener.setActionBarDescription(drawerIdentifier);
                }
                return;
            default:
                setPosition(0.0F);
                if (enabled) {
                    listener.setActionBarDescription(drawerIdentifier);
                }
                return;
        }
    }

    public DrawerToggleListener(Activity activity, DrawerLayout layout, int index) {
        super(activity, layout);
        this.index = index;
    }
}
