/*
 * Handles taps on the area-editing screen, choosing the action by a kind fixed at construction.
 * Kind 0 opens the edit dialog and kind 1 removes the last point. Any other kind compares the
 * tapped view with the activity's info, save and delete-last buttons to choose between an info
 * dialog, the edit dialog and point removal.
 */
package app.listeners2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.obtatra.advanced_measurement_tool.R;
import com.obtatra.advanced_measurement_tool.Update_area;

public final class AreaButtonListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; any value other than 0 or 1 makes the listener route by the
     * tapped view instead.
     */
    public final int kind;
    public final Update_area activity;

    public AreaButtonListener(Update_area activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {

        switch (kind) {
            case 0 -> activity.showEditDialog();
            case 1 -> Update_area.deleteLastPoint(activity);
            default -> {
                // Views are compared by identity, so this only works when the listener is set on
                // the same button objects the activity holds; a view that matches none of them
                // does nothing.
                if (v == activity.infoButton) {
                    LayoutInflater inflater = activity.getLayoutInflater();
                    View dialogView = inflater.inflate(R.layout.custom_dialog_f_a_b_c_o_m_i, null);

                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setView(dialogView);
                    builder.setPositiveButton("OK", null);
                    AlertDialog dialog = builder.create();
                    // Index 6 makes DialogShowListener2 put a ClickDispatcher with code 23 on the
                    // OK button once the dialog is shown; replacing the button's listener then
                    // takes the place of the builder's null listener.
                    dialog.setOnShowListener(new DialogShowListener2(dialog, 6));
                    dialog.show();
                }
                if (v == activity.saveButton) {
                    activity.showEditDialog();
                }

                if (v == activity.deleteLastButton) {
                    Update_area.deleteLastPoint(activity);
                }
            }

        }

    }
}
