/*
 * Sets the positive button's click handler once the dialog is shown, so a ClickDispatcher built
 * with this listener runs in place of the builder's default button behavior.
 */
package app.listeners2;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import app.listeners.ClickDispatcher;

/**
 * The index picks the code of the ClickDispatcher set on the positive button: 0→14, 1→16, 2→17, 3→19, 4→20,
 * 5→22, 6→23, anything else→24. AreaButtonListener passes 6 and DistanceButtonListener passes 7,
 * which falls to 24.
 */
public final class DialogShowListener2 implements DialogInterface.OnShowListener {

    /**
     * Public, and the dispatcher is handed this object, so the dialog can be reached through it.
     */
    public final AlertDialog dialog;
    public final int index;

    public DialogShowListener2(AlertDialog dialog, int index) {
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {

        // Runs from onShow so that getButton returns the real button. With its listener replaced,
        // a tap no longer closes the dialog by default; the dispatcher code decides what happens.
        switch (index) {
            // The cast assumes the shown dialog is an androidx AlertDialog; the dialog passed to
            // the constructor is not used here.
            case 0 -> ((AlertDialog) dialogInterface).getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new ClickDispatcher(14, this));
            case 1 -> ((AlertDialog) dialogInterface).getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new ClickDispatcher(16, this));
            case 2 -> ((AlertDialog) dialogInterface).getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new ClickDispatcher(17, this));
            case 3 -> ((AlertDialog) dialogInterface).getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new ClickDispatcher(19, this));
            case 4 -> ((AlertDialog) dialogInterface).getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new ClickDispatcher(20, this));
            case 5 -> ((AlertDialog) dialogInterface).getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new ClickDispatcher(22, this));
            case 6 -> ((AlertDialog) dialogInterface).getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new ClickDispatcher(23, this));
            default -> ((AlertDialog) dialogInterface).getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new ClickDispatcher(24, this));
        }

    }
}
