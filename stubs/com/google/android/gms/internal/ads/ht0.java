// Stand-in for the Mobile Ads timing reporter interface (R8 name, play-services-ads is not served
// here); compile only.
package com.google.android.gms.internal.ads;

public interface ht0 {
    void c(int eventCategory, long startTime);

    void j(int eventCategory, long startTime, String eventName);
}
