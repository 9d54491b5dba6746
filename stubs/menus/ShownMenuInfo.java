// Stand-in for AppCompat's CascadingMenuPopup.CascadingMenuInfo (package-private in the real
// library); compile only.
package menus;

public class ShownMenuInfo {
    public MenuModel menu;
}
