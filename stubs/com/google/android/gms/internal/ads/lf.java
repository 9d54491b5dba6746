// Stand-in for a Mobile Ads client flag (R8 name, play-services-ads is not served here): every
// flag reads FALSE.
package com.google.android.gms.internal.ads;

public final class lf {
    public static final lf a = new lf();
    public static final lf b = new lf();
    public static final lf j = new lf();

    public Object l() {
        return Boolean.FALSE;
    }
}
