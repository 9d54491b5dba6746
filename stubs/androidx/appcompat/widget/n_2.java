// Stand-in for AppCompat's ActionMenuPresenter as R8 named its fields (hidden in the real library);
// compile only.
package androidx.appcompat.widget;

import menus.MenuModel;

public class n_2 {
    public i.b0_2 l;
    public MenuModel j;
    public int F;
}
