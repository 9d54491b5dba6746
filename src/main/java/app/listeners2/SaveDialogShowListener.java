/*
 * Wires the positive and negative buttons of a save dialog at the moment it is shown, because
 * AlertDialog's getButton only returns the buttons once the dialog exists. Setting a View click
 * listener on a button replaces AlertDialog's own auto-closing handler, so each handler decides
 * when the dialog closes. Mode 0 picks TappedAreaSaveListener, mode 1 TappedDistanceSaveListener,
 * mode 2 UpdatedAreaSaveListener and any other value UpdatedDistanceSaveListener. Each handler
 * receives this object to reach the owner, both text fields and the dialog, with mode 0 for the
 * positive button and 1 for the negative.
 */
package app.listeners2;

import android.content.DialogInterface;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

public final class SaveDialogShowListener implements DialogInterface.OnShowListener {
    public final int mode;
    public final AppCompatActivity owner;
    public final EditText titleField;
    public final EditText notesField;
    /**
     * The handlers close this stored dialog, while onShow wires the buttons of the dialog passed
     * to it, so both are expected to be the same instance.
     */
    public final AlertDialog dialog;
    public SaveDialogShowListener(AppCompatActivity owner, EditText titleField, EditText notesField, AlertDialog dialog, int mode){
        this.mode=mode;
        this.owner=owner;
        this.titleField=titleField;
        this.notesField=notesField;
        this.dialog=dialog;

    }
    @Override
    public final void onShow(DialogInterface dialog) {
        switch (mode){
            // Because the dialog no longer closes on its own, the save handler can keep it open
            // with an error when the title is empty.
            case 0:
                ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new TappedAreaSaveListener(this,0));
                ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(new TappedAreaSaveListener(this,1));
                break;
            case 1:
                ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new TappedDistanceSaveListener(this,0));
                ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(new TappedDistanceSaveListener(this,1));
                break;
            case 2:
                ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new UpdatedAreaSaveListener(this,0));
                ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(new UpdatedAreaSaveListener(this,1));
                break;
            default:
                ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new UpdatedDistanceSaveListener(this,0));
                ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(new UpdatedDistanceSaveListener(this,1));
                break;
        }
    }
}
