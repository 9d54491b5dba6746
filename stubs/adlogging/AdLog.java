// Stand-in for the Mobile Ads client logger (play-services-ads is not served here): writes to
// android.util.Log under the tag "Ads".
package adlogging;

import android.util.Log;

public final class AdLog {

    public static void info(String message) {
        Log.i("Ads", message);
    }

    public static void warn(String message, Throwable error) {
        Log.w("Ads", message, error);
    }

    public static void error(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
