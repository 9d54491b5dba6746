// Stand-in for the Mobile Ads FutureCallback (R8 name, play-services-ads is not served here);
// compile only.
package com.google.android.gms.internal.ads;

public interface zz0 {
    void b(Object result);

    void E(Throwable error);
}
