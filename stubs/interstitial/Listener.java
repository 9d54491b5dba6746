// Stand-in for the Mobile Ads InterstitialAd (play-services-ads is not served here): every load
// reports "No fill" on the main looper, so no ad object ever reaches the app; show does nothing.
package interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import adcore.AdLoadRequest;

public final class Listener {

    public static void load(Context context, String adUnitId, AdLoadRequest request, final i2.b_2 callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.l(new y1.k_2(3, "No fill"));
            }
        });
    }

    public void show(Activity activity) {
    }
}
