package app.listeners2;

import android.content.DialogInterface;

/**
 * The index picks the code of the e.b_2 set on the positive button: 0→14, 1→16, 2→17, 3→19, 4→20,
 * 5→22, 6→23, anything else→24. AreaButtonListener passes 6 and DistanceButtonListener passes 7,
 * which falls to 24.
 */
public final class DialogShowListener2 implements DialogInterface.OnShowListener {

    public final e.o dialog;
    public final int index;

    public DialogShowListener2(e.o dialog, int index) {
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {

        switch (index) {
            case 0 -> ((e.o) dialogInterface).h(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new e.b_2(14, this));
            case 1 -> ((e.o) dialogInterface).h(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new e.b_2(16, this));
            case 2 -> ((e.o) dialogInterface).h(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new e.b_2(17, this));
            case 3 -> ((e.o) dialogInterface).h(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new e.b_2(19, this));
            case 4 -> ((e.o) dialogInterface).h(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new e.b_2(20, this));
            case 5 -> ((e.o) dialogInterface).h(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new e.b_2(22, this));
            case 6 -> ((e.o) dialogInterface).h(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new e.b_2(23, this));
            default -> ((e.o) dialogInterface).h(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new e.b_2(24, this));
        }

    }
}
