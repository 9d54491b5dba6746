package app.dialogs;

import android.content.DialogInterface;

/**
 * The Cancel button of the real-time stop-and-save dialogs: mode 3 for the distance screen, 4 for
 * the area screen. Every mode only cancels the dialog; nothing is saved and tracking goes on.
 */
public final class CancelClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final Object target;

    @Override
    public final void onClick(DialogInterface dialog, int whichButton) {
        dialog.cancel();
    }

    public CancelClickListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }
}
