// Stand-in for AndroidX core's ViewCompat API-16 helpers under their R8 name; compile only.
package h0;

import android.view.View;

public class c0_2 {

    // getFitsSystemWindows
    public static boolean b(View view) {
        return view.getFitsSystemWindows();
    }

    // requestApplyInsets
    public static void k(View view) {
        view.requestApplyInsets();
    }
}
