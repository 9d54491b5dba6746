// Stand-in for AndroidX core's ViewCompat statics under its R8 name; compile only.
package h0;

import java.util.WeakHashMap;

public class v0_2 {
    public static WeakHashMap a = new WeakHashMap();
}
