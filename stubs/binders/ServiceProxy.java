// Stand-in for a Play services service interface proxy as merged code names it; compile only.
package binders;

import android.os.IBinder;

import binders.BinderProxy;

public class ServiceProxy extends BinderProxy {
    public ServiceProxy(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }
}
