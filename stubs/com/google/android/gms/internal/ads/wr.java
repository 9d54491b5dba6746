// Stand-in for the Mobile Ads executors (R8 name, play-services-ads is not served here): both run
// the task directly on the calling thread.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

public final class wr {
    public static final Executor a = Runnable::run;
    public static final Executor b = Runnable::run;
}
