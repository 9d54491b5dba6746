/*
 * Handles a dialog button on the saved-distances list: kind 0 finishes the activity and removes
 * its task, and any other kind cancels the dialog; the which argument is ignored.
 */
package app.listeners2;

import android.content.DialogInterface;

import com.obtatra.advanced_measurement_tool.Display_all_measurements;

public final class MeasurementsDialogListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Display_all_measurements activity;

    public MeasurementsDialogListener(Display_all_measurements activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {

        switch (kind) {
            case 0 -> activity.finishAndRemoveTask();
            default -> dialog.cancel();
        }
    }
}
