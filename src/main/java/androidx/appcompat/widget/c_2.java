package androidx.appcompat.widget;

import android.view.View;

import com.obtatra.advanced_measurement_tool.Find_area_in_real_time;
import com.obtatra.advanced_measurement_tool.Find_distance_in_real_time;

/**
 * The start button's listener once a real-time screen has a first fix. Kind 3 starts GPS tracking
 * on Find_distance_in_real_time, kind 4 on Find_area_in_real_time; the button's context must be
 * that activity. Other kinds do nothing.
 */
public final class c_2 implements View.OnClickListener {
    public final int kind;

    public c_2(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 3: {
                Find_distance_in_real_time a = (Find_distance_in_real_time) view.getContext();
                a.adRequestHelper.startTracking(a, a.locationHelper);
                return;
            }
            case 4: {
                Find_area_in_real_time a = (Find_area_in_real_time) view.getContext();
                a.helper.startTracking(a, a.listener);
                return;
            }
            default:
                return;
        }
    }
}
