// Stand-in for AppCompat's SubMenuBuilder under its R8 name (A = its item); compile only.
package i;

import androidx.appcompat.view.menu.MenuItemImpl;

import menus.MenuModel;

public class i0_2 extends MenuModel {
    public MenuItemImpl A;
}
