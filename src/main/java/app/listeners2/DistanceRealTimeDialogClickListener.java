/*
 * Handles dialog button presses for the live distance-tracking screen, with the action chosen by
 * mode. Mode 0 ends the activity and removes its task, mode 1 cancels the dialog, and mode 2 does
 * nothing. Every other mode opens the system location-source settings.
 */
package app.listeners2;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import com.obtatra.advanced_measurement_tool.Find_distance_in_real_time;

public final class DistanceRealTimeDialogClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final Find_distance_in_real_time owner;
    public DistanceRealTimeDialogClickListener(Find_distance_in_real_time owner, int mode) {
        this.mode=mode;
        this.owner=owner;
    }
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (mode){
            case 0:
                owner.finishAndRemoveTask();
                break;
            case 1:
                dialog.cancel();
                break;
            case 2:
                // Mode 2 lets AlertDialog's own button handling close the dialog with no further
                // action.
                break;
            default:
                owner.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                break;
        }
    }
}
