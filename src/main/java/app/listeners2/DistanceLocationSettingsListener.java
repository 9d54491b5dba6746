/*
 * Handles a dialog button on the distance screen: kinds 0 and 2 open the system location settings,
 * while kind 1 and any other value leave it to the dialog's own close.
 */
package app.listeners2;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import com.obtatra.advanced_measurement_tool.Update_distance;

public final class DistanceLocationSettingsListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Update_distance activity;

    public DistanceLocationSettingsListener(Update_distance activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The which argument is ignored, so the same kind acts alike for every button it is
        // attached to.
        switch (kind) {
            case 0 -> activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
            case 1 -> {
            }
            case 2 -> activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
        }
    }
}
