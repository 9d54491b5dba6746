package app.listeners2;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import app.listeners.ClickDispatcher;

/**
 * Attaches a click handler to the dialog's positive button each time the dialog is shown.
 */
public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final int index;
    public final AlertDialog dialog;

    @Override
    public final void onShow(DialogInterface dialog) {
        // Indices 0 to 4 map to dispatcher codes 7 to 11; for example index 3 gives 10. Any other
        // index gives 12. The dialog passed in must be an AlertDialog or the cast throws.
        switch (index) {
            case 0 :
                ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new ClickDispatcher(7, this));
                return;
            case 1 :
                ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new ClickDispatcher(8, this));
                return;
            case 2 :
                ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new ClickDispatcher(9, this));
                return;
            case 3 :
                ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new ClickDispatcher(10, this));
                return;
            case 4 :
                ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new ClickDispatcher(11, this));
                return;
            default:
                ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new ClickDispatcher(12, this));
                return;
        }
    }

    public DialogShowListener(AlertDialog dialog, int index) {
        this.index = index;
        this.dialog = dialog;
    }
}
