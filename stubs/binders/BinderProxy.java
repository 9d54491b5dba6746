// Stand-in for the Play services binder proxy base : holds the remote
// IBinder and its interface descriptor, builds request parcels and sends them with IBinder.transact.
// The maps proxies (mapdelegate.*) send to local Binders of the map stand-in.
package binders;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BinderProxy implements IInterface {
    /** The remote (here: local) binder. */
    public final IBinder binder;
    /** The interface descriptor written as the parcel's token. */
    public final String descriptor;

    public BinderProxy(IBinder binder, String descriptor) {
        this.binder = binder;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return binder;
    }

    /** A new request parcel that starts with the interface token. */
    public final Parcel newRequest() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    /** Sends {@code data} under {@code code}, rethrows the remote exception, recycles both parcels. */
    public final void send(Parcel data, int code) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            binder.transact(code, data, reply, 0);
            reply.readException();
        } finally {
            data.recycle();
            reply.recycle();
        }
    }
}
