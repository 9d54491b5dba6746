// Stand-in for the Mobile Ads LoadAdError (R8 name, play-services-ads is not served here).
package com.google.android.gms.ads;

public final class LoadAdError {
    public final int code;
    public final String message;

    public LoadAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
