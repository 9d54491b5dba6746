// Stand-in for a Play services service interface proxy as merged code names it; compile only.
package binders;

import android.os.IBinder;

import com.google.android.gms.internal.ads.z9;

public class ServiceProxy extends z9 {
    public ServiceProxy(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }
}
