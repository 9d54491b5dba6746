// Stand-in for a Mobile Ads event listener interface (R8 name, play-services-ads is not served
// here); compile only.
package com.google.android.gms.internal.ads;

public interface s5 {
    void m(u5 event);
}
