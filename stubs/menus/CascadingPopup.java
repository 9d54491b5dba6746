// Stand-in for AppCompat's CascadingMenuPopup internals (package-private in the real library);
// compile only.
package menus;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class CascadingPopup {
    public Handler hoverHandler = new Handler(Looper.getMainLooper());
    public List showingMenus = new ArrayList();
}
