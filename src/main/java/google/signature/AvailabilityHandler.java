/*
 * Turns a message whose what is 1 into a notification request, binding to the calling thread's
 * looper or to the main looper when the thread has none. handleMessage asks the stored e_2 for a
 * code for the application context and acts only on codes 1, 2, 3 or 9. For those it gets an
 * intent from b with the tag "n" and passes it to h, wrapped in an activity PendingIntent, or null
 * when no intent came back.
 */
package google.signature;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import java.util.concurrent.atomic.AtomicBoolean;

public final class AvailabilityHandler extends f3.c_2 {

    public final e_2 availability;
    public final Context appContext;

    public AvailabilityHandler(e_2 availability, Context context) {
        super(Looper.myLooper() == null ? Looper.getMainLooper() : Looper.myLooper());
        this.availability = availability;
        // Keeps the application context rather than the given one, so an activity passed in is not
        // held for the handler's lifetime.
        this.appContext = context.getApplicationContext();
    }

    @Override // android.os.Handler
    public final void handleMessage(Message message) {
        int what = message.what;
        if (what != 1) {
            Log.w("GoogleApiAvailability", "Don't know how to handle this message: " + what);
            return;
        }
        e_2 availability = this.availability;
        Context context = this.appContext;
        int d = availability.d(context);
        AtomicBoolean atomicBoolean = i_2.a;
        // Only user-recoverable errors get a notification.
        if (d == 1 || d == 2 || d == 3 || d == 9) {
            Intent intent = availability.b(d, context, "n");
            // A null intent still reaches h, with a null PendingIntent in place of one built with
            // request code 0 and the g3.c_2.a bits OR-ed with 134217728.
            availability.h(
                    context,
                    d,
                    intent == null ? null : PendingIntent.getActivity(context, 0, intent, g3.c_2.a | 134217728));
        }
    }
}
