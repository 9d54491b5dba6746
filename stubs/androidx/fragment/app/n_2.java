// Stand-in for AndroidX's DialogFragment internals under their R8 names (merged error-dialog code); compile only.
package androidx.fragment.app;

import android.app.Dialog;
import android.content.Context;

public class n_2 extends DialogFragment {
    public boolean g0;

    public Dialog S() {
        return null;
    }

    public Context j() {
        return getContext();
    }
}
