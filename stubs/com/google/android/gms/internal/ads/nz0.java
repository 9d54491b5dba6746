// Stand-in for a Mobile Ads supplier interface (R8 name, play-services-ads is not served here);
// compile only.
package com.google.android.gms.internal.ads;

public interface nz0 {
    e01 a_8();
}
