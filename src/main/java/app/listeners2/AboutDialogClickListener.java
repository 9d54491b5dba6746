/*
 * Handles an About dialog button: with which 0 it finishes the About activity and removes its
 * task; any other value cancels the dialog.
 */
package app.listeners2;

import android.content.DialogInterface;

import com.obtatra.advanced_measurement_tool.About;

public final class AboutDialogClickListener implements DialogInterface.OnClickListener {
    public final int which;
    public final About about;

    @Override
    public final void onClick(DialogInterface dialog, int whichButton) {
        // The branch comes from the constructor value; the clicked button id is ignored.
        switch (which) {
            case 0 :
                this.about.finishAndRemoveTask();
                return;
            default:
                dialog.cancel();
                return;
        }
    }

    public AboutDialogClickListener(About about, int which) {
        this.which = which;
        this.about = about;
    }
}
