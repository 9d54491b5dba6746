// Part of the Google Maps stand-in: the in-process Binder behind each maps proxy (BinderProxy). It checks the
// interface token, answers "no exception" and lets apply() decode the parcel into the map's state.
package mapdelegate;

import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class LocalBinder extends Binder {
    private final String descriptor;

    protected LocalBinder(String descriptor) {
        this.descriptor = descriptor;
    }

    /** Acts on one call; returns false for a code the stand-in does not know. */
    protected abstract boolean apply(int code, Parcel data, Parcel reply);

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code > LAST_CALL_TRANSACTION) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(descriptor);
        if (reply != null) {
            reply.writeNoException();
        }
        // An unknown call is ignored, never thrown.
        apply(code, data, reply);
        return true;
    }
}
