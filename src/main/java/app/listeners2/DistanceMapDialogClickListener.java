/*
 * Handles dialog button presses for the tap-to-measure distance screen, with the action chosen by
 * mode. Modes 0 and 2 both open the system location-source settings, mode 3 ends the activity and
 * removes its task, and mode 4 cancels the dialog. Mode 1 and any other value do nothing.
 */
package app.listeners2;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import com.obtatra.advanced_measurement_tool.Find_distance_by_clicking_on_map;

public final class DistanceMapDialogClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final Find_distance_by_clicking_on_map owner;
    public DistanceMapDialogClickListener(Find_distance_by_clicking_on_map owner,int mode) {
        this.mode=mode;
        this.owner=owner;
    }
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (mode){
            case 0:
                owner.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                break;
            case 2:
                owner.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                break;
            case 3:
                owner.finishAndRemoveTask();
                break;
            case 4:
                // cancel() also fires any cancel listener on the dialog, unlike a plain dismiss().
                dialog.cancel();
                break;
        }
    }
}
