/*
 * Routes button taps on the tap-to-measure distance screen to its owning activity. Mode 0 opens
 * the distance save dialog and mode 1 removes the last placed point. Any other mode compares the
 * tapped view with the owner's info, save and delete buttons, so one instance can serve all three.
 */
package app.listeners2;

import android.view.View;

import com.obtatra.advanced_measurement_tool.Find_distance_by_clicking_on_map;
import com.obtatra.advanced_measurement_tool.R;

import androidx.appcompat.app.AlertDialog;

public final class DistanceMapClickListener implements View.OnClickListener {
    public final int mode;
    public final Find_distance_by_clicking_on_map owner;
    public DistanceMapClickListener(Find_distance_by_clicking_on_map owner,int mode) {
        this.mode=mode;
        this.owner=owner;
    }
    @Override
    public final void onClick(View view) {
        switch (mode){
            case 0:
                owner.showDistanceDialog();
                break;
            case 1:
                Find_distance_by_clicking_on_map.undoLastPoint(owner);
                break;
            default:
                // The checks are independent ifs, so a view that matches none of the three buttons
                // is ignored.
                if (view == owner.infoButton) {
                    View dialogView = owner.getLayoutInflater().inflate(R.layout.custom_dialog_f_d_b_c_o_m_i, null);
                    AlertDialog.Builder builder = new AlertDialog.Builder(owner);
                    builder.setView(dialogView);
                    builder.setPositiveButton("OK", null);
                    AlertDialog dialog = builder.create();
                    // DialogShowListener2 with mode 4 is attached before show() so that it runs
                    // when the info dialog appears.
                    dialog.setOnShowListener(new DialogShowListener2(dialog,4));
                    dialog.show();
                }
                if (view == owner.saveButton) {
                    owner.showDistanceDialog();
                }
                if (view == owner.deleteLastButton) {
                    Find_distance_by_clicking_on_map.undoLastPoint(owner);
                }
                break;
        }
    }
}
