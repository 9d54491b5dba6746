// Stand-in for AppCompat's MenuBuilder.Callback as merged code names it; compile only.
package menus;

import android.view.MenuItem;

public interface MenuChangeCallback {
    void onItemsChanged(MenuModel menu);

    boolean onMenuItemSelected(MenuModel menu, MenuItem item);
}
