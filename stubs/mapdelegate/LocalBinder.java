// Part of the Google Maps stand-in: the in-process Binder behind each maps proxy (z9). It checks the
// interface token, answers "no exception" and lets apply() decode the parcel into the map's state.
package mapdelegate;

import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

public abstract class LocalBinder extends Binder {
    private final String descriptor;
    private final List<Integer> ignoredCodes = new ArrayList<>();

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
        if (!apply(code, data, reply)) {
            // Unknown calls are recorded and otherwise ignored, never thrown.
            ignoredCodes.add(code);
        }
        return true;
    }

    /** Codes received that the stand-in ignored (for tests). */
    public List<Integer> getIgnoredCodes() {
        return new ArrayList<>(ignoredCodes);
    }
}
