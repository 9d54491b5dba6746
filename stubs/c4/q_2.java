// Stand-in for Material's NavigationMenuPresenter under its R8 name (its fields are hidden in the
// real library); compile only.
package c4;

import androidx.appcompat.view.menu.MenuItemImpl;

import menus.MenuModel;

public class q_2 {
    public Adapter l;
    public MenuModel j;

    // updateMenuView
    public void l() {
    }

    // The presenter's menu adapter: e = updateSuspended, h = setCheckedItem.
    public static class Adapter {
        public boolean e;

        public void h(MenuItemImpl item) {
        }
    }
}
