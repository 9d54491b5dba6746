// Stand-in for AndroidX core's AccessibilityViewCommand as merged code names it (one argument, not
// the real two); compile only.
package accessibility;

import android.view.View;

public interface ViewCommand {
    boolean closeDrawerView(View view);
}
