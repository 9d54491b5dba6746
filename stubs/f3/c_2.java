// Stand-in for Play services' base Handler under its R8 name; compile only.
package f3;

import android.os.Handler;
import android.os.Looper;

public class c_2 extends Handler {
    public c_2(Looper looper) {
        super(looper);
    }
}
