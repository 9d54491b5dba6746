// Stand-in for the Google Maps IGoogleMapDelegate binder proxy. GoogleMap delegate (held in GoogleMap.i): 30 = marker-click listener, 85 = polygon-click listener.
// The binder is a LocalBinder of the map stand-in, so send calls are decoded in-process.
package mapdelegate;

import android.os.IBinder;

import binders.BinderProxy;

public final class MapDelegateProxy extends BinderProxy {
    public static final String DESCRIPTOR = "com.google.android.gms.maps.internal.IGoogleMapDelegate";

    public MapDelegateProxy(IBinder binder) {
        super(binder, DESCRIPTOR);
    }
}
