// Stand-in for Play services' GoogleApiAvailability under its R8 name (the real class hides the
// notification call); compile only: Play services count as missing, nothing is shown.
package google.signature;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

public class e_2 {

    // isGooglePlayServicesAvailable: 1 = SERVICE_MISSING.
    public int d(Context context) {
        return 1;
    }

    // getErrorResolutionIntent
    public Intent b(int errorCode, Context context, String tag) {
        return null;
    }

    // showErrorNotification
    public void h(Context context, int errorCode, PendingIntent pendingIntent) {
    }
}
