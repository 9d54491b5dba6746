package app.listeners2;

import androidx.appcompat.app.AppCompatActivity;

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
 * interstitialAd on the activity named in the matching case, 6 sets adHelper on Update_area, and
 * any other value sets adLoader on Update_distance. An index that does not match target's class
 * throws ClassCastException.
 */
public final class ListenerAdapter extends i2.b_2 {
    public final int index;

    public final AppCompatActivity target;

    public ListenerAdapter(AppCompatActivity target, int index) {
        super();
        this.index = index;
        this.target = target;
    }

    public final void setListener(interstitial.Listener listener) {
        switch (index) {
            case 0 -> ((Details_of_area) this.target).interstitialAd = listener;
            case 1 -> ((Details_of_measurement) this.target).interstitialAd = listener;
            case 2 -> ((Find_area_by_clicking_on_map) this.target).interstitialAd = listener;
            case 3 -> ((Find_area_in_real_time) this.target).interstitialAd = listener;
            case 4 -> ((Find_distance_by_clicking_on_map) this.target).interstitialAd = listener;
            case 5 -> ((Find_distance_in_real_time) this.target).interstitialAd = listener;
            case 6 -> ((Update_area) this.target).adHelper = listener;
            default -> ((Update_distance) this.target).adLoader = listener;
        }
    }

    @Override
    public final void l(y1.k_2 adError) {
        switch (index) {
            case 0 -> ((Details_of_area) this.target).interstitialAd = null;
            case 1 -> ((Details_of_measurement) this.target).interstitialAd = null;
            case 2 -> ((Find_area_by_clicking_on_map) this.target).interstitialAd = null;
            case 3 -> ((Find_area_in_real_time) this.target).interstitialAd = null;
            case 4 -> ((Find_distance_by_clicking_on_map) this.target).interstitialAd = null;
            case 5 -> ((Find_distance_in_real_time) this.target).interstitialAd = null;
            case 6 -> ((Update_area) this.target).adHelper = null;
            default -> ((Update_distance) this.target).adLoader = null;
        }
    }

    @Override
    public final void m(Object listener) {
        // Every case does the same cast and store, and setListener picks the field by index. A
        // value that is not an i2.a_2 throws ClassCastException.
        switch (index) {
            case 0 -> setListener((interstitial.Listener) listener);
            case 1 -> setListener((interstitial.Listener) listener);
            case 2 -> setListener((interstitial.Listener) listener);
            case 3 -> setListener((interstitial.Listener) listener);
            case 4 -> setListener((interstitial.Listener) listener);
            case 5 -> setListener((interstitial.Listener) listener);
            case 6 -> setListener((interstitial.Listener) listener);
            default -> setListener((interstitial.Listener) listener);
        }
    }
}
