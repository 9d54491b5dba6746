/*
 * Routes button taps on the tap-to-measure area screen to its owning activity. A listener built
 * with mode 0 opens the save dialog and mode 1 removes the last placed point. Any other mode
 * compares the tapped view with the owner's info, save and delete buttons, so one instance can
 * serve all three.
 */
package app.listeners2;

import android.view.View;

import com.obtatra.advanced_measurement_tool.Find_area_by_clicking_on_map;
import com.obtatra.advanced_measurement_tool.R;

import androidx.appcompat.app.AlertDialog;

public final class AreaMapClickListener implements View.OnClickListener {
    public final int mode;
    public final Find_area_by_clicking_on_map owner;
    public AreaMapClickListener(Find_area_by_clicking_on_map owner,int mode) {
        this.mode=mode;
        this.owner=owner;
    }
    @Override
    public final void onClick(View view) {
        switch (mode){
            case 0:
                owner.showSaveDialog();
                break;
            case 1:
                Find_area_by_clicking_on_map.undoLastPoint(owner);
                break;
            default:
                // The three checks are separate ifs, so a view that matches none of the owner's
                // buttons does nothing.
                if (view == owner.infoFab) {
                    View dialogView = owner.getLayoutInflater().inflate(R.layout.custom_dialog_f_a_b_c_o_m_i, null);
                    AlertDialog.Builder builder = new AlertDialog.Builder(owner);
                    builder.setView(dialogView);
                    // A null listener for OK means the button only closes the dialog.
                    builder.setPositiveButton("OK", null);
                    AlertDialog dialog = builder.create();
                    dialog.setOnShowListener(new DialogShowListener2(dialog,2));
                    dialog.show();
                }
                if (view == owner.saveFab) {
                    owner.showSaveDialog();
                }
                if (view == owner.deleteLastPointFab) {
                    Find_area_by_clicking_on_map.undoLastPoint(owner);
                }
                break;
        }
    }
}
