// Stand-in for Play services' IAppSetService proxy under its R8 name (h = the remote binder);
// compile only.
package e3;

import android.os.IBinder;

public class d_2 {
    public IBinder h;
}
