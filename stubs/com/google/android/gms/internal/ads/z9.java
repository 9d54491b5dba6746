// Stand-in for the Play services binder proxy base (R8 merged it into the ads package): holds the remote
// IBinder and its interface descriptor, builds request parcels and sends them with IBinder.transact.
// The maps proxies (mapdelegate.*, h3.b_2) send to local Binders of the map stand-in.
package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class z9 implements IInterface {
    /** The remote (here: local) binder. */
    public final IBinder i;
    /** The interface descriptor written as the parcel's token. */
    public final String j;

    public z9(IBinder binder, String descriptor) {
        this.i = binder;
        this.j = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return i;
    }

    /** A new request parcel that starts with the interface token. */
    public final Parcel m0() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(j);
        return data;
    }

    /** Sends {@code data} under {@code code}, rethrows the remote exception, recycles both parcels. */
    public final void U2(Parcel data, int code) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            i.transact(code, data, reply, 0);
            reply.readException();
        } finally {
            data.recycle();
            reply.recycle();
        }
    }
}
