// Stand-in for the Google Maps IPolygonDelegate binder proxy (mapmodel.MapPolygon.a): code 1 = remove the polygon.
// The binder is a LocalBinder of the map stand-in, so send calls are decoded in-process.
package h3;

import android.os.IBinder;

import com.google.android.gms.internal.ads.z9;

public final class b_2 extends z9 {
    public static final String DESCRIPTOR = "com.google.android.gms.maps.model.internal.IPolygonDelegate";

    public b_2(IBinder binder) {
        super(binder, DESCRIPTOR);
    }
}
