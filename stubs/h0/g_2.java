// Stand-in for AndroidX core's ContentInfoCompat.Compat interface under its R8 name; compile only.
package h0;

import android.content.ClipData;
import android.view.ContentInfo;

public interface g_2 {
    ClipData b();

    int c();

    ContentInfo f();

    int l();
}
