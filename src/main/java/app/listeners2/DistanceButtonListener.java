/*
 * Handles taps on the distance-editing screen, choosing the action by a kind fixed at
 * construction. Kind 0 opens the edit dialog and kind 1 undoes the last point. Any other kind
 * compares the tapped view with the activity's info, save and delete buttons to choose between an
 * info dialog, the edit dialog and the undo.
 */
package app.listeners2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.obtatra.advanced_measurement_tool.R;
import com.obtatra.advanced_measurement_tool.Update_distance;

public final class DistanceButtonListener implements View.OnClickListener {
    /**
     * Any value other than 0 or 1 switches onClick to routing by the tapped view.
     */
    public final int kind;
    public final Update_distance activity;

    public DistanceButtonListener(Update_distance activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {

        switch (kind) {
            case 0 -> activity.showEditDialog();
            case 1 -> Update_distance.undoLastPoint(activity);
            default -> {
                // Views are compared by identity, so only the activity's own infoBt, saveBt and
                // deleteBt objects trigger anything here.
                if (v == activity.infoBt) {
                    LayoutInflater inflater = activity.getLayoutInflater();
                    View dialogView = inflater.inflate(R.layout.custom_dialog_f_d_b_c_o_m_i, null);

                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setView(dialogView);
                    builder.setPositiveButton("OK", null);
                    AlertDialog dialog = builder.create();
                    // Index 7 falls to the default case of DialogShowListener2, giving the OK
                    // button a ClickDispatcher with code 24.
                    dialog.setOnShowListener(new DialogShowListener2(dialog, 7));
                    dialog.show();
                }
                if (v == activity.saveBt) {
                    activity.showEditDialog();
                }

                if (v == activity.deleteBt) {
                    Update_distance.undoLastPoint(activity);
                }
            }

        }

    }
}
