// Stand-in for AndroidX core's TypefaceCompat statics under their R8 name (its impl, cache and
// resource-uid helper are private in the real library); compile only.
package z;

import android.content.res.Resources;
import android.graphics.Typeface;

import app.support.DispatchingCallback;

import java.util.HashMap;

public class h_2 {
    // sTypefaceCompatImpl
    public static DispatchingCallback a = new DispatchingCallback((l0.e_2) null);
    // sTypefaceCache
    public static final h_2 b = new h_2();

    private final HashMap<String, Typeface> cache = new HashMap<>();

    // put(key, typeface)
    public void b(String key, Typeface typeface) {
        cache.put(key, typeface);
    }

    // createResourceUid
    public static String b(Resources resources, int id, String path, int cookie, int style) {
        return resources.getResourcePackageName(id) + '-' + path + '-' + cookie + '-' + id + '-' + style;
    }
}
