// Stand-in for AppCompat's ActionMenuView.OnMenuItemClickListener under its R8 name; compile only.
package androidx.appcompat.widget;

public interface q_2 {
}
