package app.listeners2;

import android.view.View;

import com.obtatra.advanced_measurement_tool.Find_area_in_real_time;
import com.obtatra.advanced_measurement_tool.Find_distance_in_real_time;

/**
 * The start button's listener once a real-time screen has a first fix. Kind 3 starts GPS tracking
 * on Find_distance_in_real_time, kind 4 on Find_area_in_real_time; the button's context must be
 * that activity. Other kinds do nothing.
 */
public final class StartTrackingListener implements View.OnClickListener {
    public final int kind;

    public StartTrackingListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 3: {
                Find_distance_in_real_time activity = (Find_distance_in_real_time) view.getContext();
                activity.gpsTracker.startTracking(activity, activity.locationCallback);
                return;
            }
            case 4: {
                Find_area_in_real_time activity = (Find_area_in_real_time) view.getContext();
                activity.gpsTracker.startTracking(activity, activity.locationCallback);
                return;
            }
            default:
                return;
        }
    }
}
