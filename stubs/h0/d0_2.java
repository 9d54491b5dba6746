// Stand-in for AndroidX core's ViewCompat API-17 helpers under their R8 name; compile only.
package h0;

import android.view.View;

public class d0_2 {

    // getLayoutDirection
    public static int d(View view) {
        return view.getLayoutDirection();
    }
}
