// Stand-in for the Mobile Ads query-info generator (R8 name, play-services-ads is not served here);
// compile only: it generates nothing.
package com.google.android.gms.internal.ads;

import android.content.Context;

import ads.BannerSize;
import f2.c2_2;

public final class zn {

    public zn(Context context, BannerSize format, c2_2 request, int flags) {
    }

    public void k(Object callback) {
    }
}
