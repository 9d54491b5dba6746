// Stand-in for the Mobile Ads adapter creator (R8 name, play-services-ads is not served here).
package com.google.android.gms.internal.ads;

public final class fl {
    public fl() {
    }
}
