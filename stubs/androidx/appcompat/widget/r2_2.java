// Stand-in for AppCompat's MenuItemHoverListener under its R8 name; compile only.
package androidx.appcompat.widget;

import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuItemImpl;

import menus.MenuModel;

public interface r2_2 {
    void f(MenuModel menu, MenuItemImpl item);

    void k(MenuModel menu, MenuItem item);
}
