// Stand-in for AndroidX's TypefaceCompatUtil under its R8 name (merged typeface code); compile only.
package p4;

import android.content.Context;
import android.content.res.Resources;
import java.io.Closeable;
import java.io.File;
import java.io.InputStream;

public class f_2 {
    public static File C(Context context) {
        return null;
    }

    public static boolean r(File file, InputStream inputStream) {
        return false;
    }

    public static boolean q(File file, Resources resources, int resourceId) {
        return false;
    }

    public static void n(Closeable closeable) {
    }
}
