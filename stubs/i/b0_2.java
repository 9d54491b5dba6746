// Stand-in for AppCompat's MenuPresenter.Callback under its R8 name; compile only.
package i;

import menus.MenuModel;

public interface b0_2 {
    void c(MenuModel menu, boolean allMenusAreClosing);

    boolean f(MenuModel menu);
}
