// Stand-in for the Mobile Ads InterstitialAdLoadCallback (play-services-ads is not served).
package com.google.android.gms.ads.interstitial;

public abstract class InterstitialAdLoadCallback {

    public InterstitialAdLoadCallback() {
    }

    public void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError error) {
    }

    public void onAdLoaded(Object ad) {
    }
}
