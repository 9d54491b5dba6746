// Stand-in for the Google Maps IPolygonDelegate binder proxy (mapmodel.MapPolygon.a): code 1 = remove the polygon.
// The binder is a LocalBinder of the map stand-in, so send calls are decoded in-process.
package mapdelegate;

import android.os.IBinder;

import binders.BinderProxy;

public final class PolygonDelegateProxy extends BinderProxy {
    public static final String DESCRIPTOR = "com.google.android.gms.maps.model.internal.IPolygonDelegate";

    public PolygonDelegateProxy(IBinder binder) {
        super(binder, DESCRIPTOR);
    }
}
