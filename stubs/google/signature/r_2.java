// Stand-in for Play services' certificate loader under its R8 name; compile only.
package google.signature;

import android.content.Context;

public class r_2 {
    public static void a(Context context) {
    }
}
