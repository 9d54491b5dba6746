// Stand-in for the Google Maps IOnMarkerClickListener binder stub: wraps the app's j3.OnMarkerClickListener listener so it can be
// sent to the map delegate as a strong binder. The map stand-in keeps it and never calls it.
package mapapi;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public final class MarkerListenerStub extends Binder implements IInterface {
    public final j3.OnMarkerClickListener listener;

    public MarkerListenerStub(j3.OnMarkerClickListener listener) {
        this.listener = listener;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
