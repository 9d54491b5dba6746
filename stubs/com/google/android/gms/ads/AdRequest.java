// Stand-in for the Mobile Ads AdRequest (play-services-ads is not served here): it only holds the
// builder state that google.signature.ObjectHolder(13) made.
package com.google.android.gms.ads;

import f2.c2_2;
import google.signature.ObjectHolder;

public final class AdRequest {
    public final c2_2 internalRequest;

    public AdRequest(ObjectHolder builder) {
        this.internalRequest = (c2_2) builder.target;
    }
}
