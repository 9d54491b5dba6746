// Stand-in for the Google Maps CameraUpdateFactory (the real factory needs the Play services app):
// the camera "update" is the CameraPosition itself.
package mapmodel;

import com.google.android.gms.maps.model.CameraPosition;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    /** The stand-in map moves straight to the position. */
    public static CameraPosition newCameraPosition(CameraPosition position) {
        return position;
    }
}
