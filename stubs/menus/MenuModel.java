// Stand-in for AppCompat's MenuBuilder as merged code names it (its members are R8-renamed there);
// compile only: no app path builds one.
package menus;

import androidx.appcompat.view.menu.MenuItemImpl;

public class MenuModel {

    // getRootMenu
    public MenuModel k() {
        return this;
    }

    // close(allMenusAreClosing)
    public void c(boolean allMenusAreClosing) {
    }

    // performItemAction(item, presenter, flags)
    public boolean q(MenuItemImpl item, Object presenter, int flags) {
        return false;
    }
}
