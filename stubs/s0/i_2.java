// Stand-in for an AndroidX text-view helper under its R8 name (not public in the served set);
// compile only.
package s0;

import android.widget.TextView;

public class i_2 {
    public final TextView view;

    public i_2(TextView view) {
        this.view = view;
    }
}
