// Stand-in for a Mobile Ads overlay event (R8 name, play-services-ads is not served here): code a
// and id b; compile only.
package com.google.android.gms.internal.ads;

public class ku0 {
    public int a;
    public String b;
}
