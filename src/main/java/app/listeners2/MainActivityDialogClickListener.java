/*
 * Click handler for a MainActivity dialog: with which 0 it finishes the activity and removes its
 * task; otherwise it cancels the dialog.
 */
package app.listeners2;

import android.content.DialogInterface;

import com.obtatra.advanced_measurement_tool.MainActivity;

public final class MainActivityDialogClickListener implements DialogInterface.OnClickListener {
    public final int which;
    public final MainActivity mainActivity;

    @Override
    public final void onClick(DialogInterface dialog, int whichButton) {
        // The branch comes from the constructor value; the clicked button id is ignored.
        switch (which) {
            case 0 :
                mainActivity.finishAndRemoveTask();
                return;
            default:
                dialog.cancel();
                return;
        }
    }

    public MainActivityDialogClickListener(MainActivity mainActivity, int which) {
        this.which = which;
        this.mainActivity = mainActivity;
    }
}
