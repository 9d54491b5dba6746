// Stand-in for the Mobile Ads flag keys and their loader (R8 name, play-services-ads is not served
// here): the keys are plain objects for settings.FlagRegistry; loading does nothing.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class me {
    public static final Object J8 = new Object();
    public static final Object K8 = new Object();
    public static final Object R8 = new Object();

    public static void a(Context context) {
    }
}
