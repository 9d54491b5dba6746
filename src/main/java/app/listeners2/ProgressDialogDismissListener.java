/*
 * Closes the progress dialog of one of three screens when dismissDialog is called, with the screen
 * chosen by mode. Mode 0 targets Find_distance_in_real_time, mode 1 targets Update_area and any
 * other value targets Update_distance. The owner must be an instance of the class its mode names,
 * or the cast throws ClassCastException.
 */
package app.listeners2;

import com.obtatra.advanced_measurement_tool.Find_distance_in_real_time;
import com.obtatra.advanced_measurement_tool.Update_area;
import com.obtatra.advanced_measurement_tool.Update_distance;

import androidx.appcompat.app.AppCompatActivity;
import maps.MapLoadedCallback;

public final class ProgressDialogDismissListener implements MapLoadedCallback {
    public final int mode;
    public final AppCompatActivity owner;
    public ProgressDialogDismissListener(AppCompatActivity owner, int mode) {
        this.mode=mode;
        this.owner=owner;
    }
    @Override
    public final void dismissDialog() {
        switch (mode){
            case 0:
                ((Find_distance_in_real_time) owner).progressDialog.dismiss();
                break;
            case 1:
                ((Update_area) owner).progressDialog.dismiss();
                break;
            default:
                ((Update_distance) owner).progressDialog.dismiss();
                break;
        }
    }
}
