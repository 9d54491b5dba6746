/*
 * Receives the result of an interstitial ad load and stores it on the activity that asked for it.
 * A loaded ad goes into that activity's interstitialAd field, and a failed load sets the field to
 * null. The save and delete listeners in this package show the ad only when that field is
 * non-null.
 */
package app.listeners2;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import com.obtatra.advanced_measurement_tool.Details_of_area;
import com.obtatra.advanced_measurement_tool.Details_of_measurement;
import com.obtatra.advanced_measurement_tool.Find_area_by_clicking_on_map;
import com.obtatra.advanced_measurement_tool.Find_area_in_real_time;
import com.obtatra.advanced_measurement_tool.Find_distance_by_clicking_on_map;
import com.obtatra.advanced_measurement_tool.Find_distance_in_real_time;
import com.obtatra.advanced_measurement_tool.Update_area;
import com.obtatra.advanced_measurement_tool.Update_distance;

/**
 * index fixes both the class of target and the field that receives the value. 0–5 set
 * interstitialAd on the activity named in the matching case, 6 on Update_area, and any other value
 * on Update_distance. An index that does not match target's class
 * throws ClassCastException.
 */
public final class ListenerAdapter extends InterstitialAdLoadCallback {
    /**
     * Fixed at construction, so each instance serves exactly one activity class.
     */
    public final int index;

    /**
     * Held as the common base type and cast to the concrete class on every call.
     */
    public final AppCompatActivity target;

    public ListenerAdapter(AppCompatActivity target, int index) {
        super();
        this.index = index;
        this.target = target;
    }

    /**
     * onAdLoaded routes through this one switch; passing null has the same effect as a failed
     * load.
     */
    public final void setInterstitialAd(InterstitialAd ad) {
        switch (index) {
            case 0 -> ((Details_of_area) this.target).interstitialAd = ad;
            case 1 -> ((Details_of_measurement) this.target).interstitialAd = ad;
            case 2 -> ((Find_area_by_clicking_on_map) this.target).interstitialAd = ad;
            case 3 -> ((Find_area_in_real_time) this.target).interstitialAd = ad;
            case 4 -> ((Find_distance_by_clicking_on_map) this.target).interstitialAd = ad;
            case 5 -> ((Find_distance_in_real_time) this.target).interstitialAd = ad;
            case 6 -> ((Update_area) this.target).interstitialAd = ad;
            default -> ((Update_distance) this.target).interstitialAd = ad;
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        switch (index) {
            case 0 -> ((Details_of_area) this.target).interstitialAd = null;
            case 1 -> ((Details_of_measurement) this.target).interstitialAd = null;
            case 2 -> ((Find_area_by_clicking_on_map) this.target).interstitialAd = null;
            case 3 -> ((Find_area_in_real_time) this.target).interstitialAd = null;
            case 4 -> ((Find_distance_by_clicking_on_map) this.target).interstitialAd = null;
            case 5 -> ((Find_distance_in_real_time) this.target).interstitialAd = null;
            case 6 -> ((Update_area) this.target).interstitialAd = null;
            default -> ((Update_distance) this.target).interstitialAd = null;
        }
    }

    @Override
    public final void onAdLoaded(Object ad) {
        // Every case does the same cast and store, and setInterstitialAd picks the field by index. A
        // value that is not an InterstitialAd throws ClassCastException.
        switch (index) {
            case 0 -> setInterstitialAd((InterstitialAd) ad);
            case 1 -> setInterstitialAd((InterstitialAd) ad);
            case 2 -> setInterstitialAd((InterstitialAd) ad);
            case 3 -> setInterstitialAd((InterstitialAd) ad);
            case 4 -> setInterstitialAd((InterstitialAd) ad);
            case 5 -> setInterstitialAd((InterstitialAd) ad);
            case 6 -> setInterstitialAd((InterstitialAd) ad);
            default -> setInterstitialAd((InterstitialAd) ad);
        }
    }
}
