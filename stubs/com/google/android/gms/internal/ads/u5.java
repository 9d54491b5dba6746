// Stand-in for a Mobile Ads event object (R8 name, play-services-ads is not served here); compile only.
package com.google.android.gms.internal.ads;

public class u5 {
}
