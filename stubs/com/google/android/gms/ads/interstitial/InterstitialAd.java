// Stand-in for the Mobile Ads InterstitialAd (play-services-ads is not served here): every load
// reports "No fill" on the main looper, so no ad object ever reaches the app; show does nothing.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;

public final class InterstitialAd {

    public static void load(Context context, String adUnitId, AdRequest request, final com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onAdFailedToLoad(new com.google.android.gms.ads.LoadAdError(3, "No fill"));
            }
        });
    }

    public void show(Activity activity) {
    }
}
