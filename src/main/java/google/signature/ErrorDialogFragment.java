/*
 * Supplies the Dialog for a fragment and forwards cancellation to an optional listener. S returns
 * the dialog field when it is set, and otherwise clears g0 and falls back to an AlertDialog built
 * from j(). onCancel does nothing while cancelListener is null.
 */
package google.signature;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

public class ErrorDialogFragment extends androidx.fragment.app.n_2 {
    public Dialog dialog = null;
    public DialogInterface.OnCancelListener cancelListener = null;
    public AlertDialog alertDialog = null;

    // Without a supplied dialog, an empty alert dialog is shown instead.
    @Override
    public final Dialog S() {
        Dialog dialog = this.dialog;
        if (dialog == null) {
            g0 = false;
            // The fallback AlertDialog is created once and reused, so repeated S calls return the
            // same instance.
            if (alertDialog == null) {
                Context context = j();
                a3.a_2.g(context);
                alertDialog = new AlertDialog.Builder(context).create();
            }
            dialog = alertDialog;
        }
        return dialog;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        DialogInterface.OnCancelListener onCancelListener = this.cancelListener;
        if (onCancelListener != null) {
            onCancelListener.onCancel(dialogInterface);
        }
    }
}
