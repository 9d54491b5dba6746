// Stand-in for the Google Maps IPolylineDelegate binder proxy. Polyline delegate (MapLine.delegate): 1 = remove, 3 = set points, 4 = get points.
// The binder is a LocalBinder of the map stand-in, so send calls are decoded in-process.
package mapdelegate;

import android.os.IBinder;

import binders.BinderProxy;

public final class PolylineDelegateProxy extends BinderProxy {
    public static final String DESCRIPTOR = "com.google.android.gms.maps.internal.IPolylineDelegate";

    public PolylineDelegateProxy(IBinder binder) {
        super(binder, DESCRIPTOR);
    }
}
