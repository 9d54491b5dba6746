// Stand-in for the Google Maps PolylineOptions, read by the stand-in map's n(PolylineSpec).
package shapes;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public final class PolylineSpec {
    public final List<LatLng> points = new ArrayList<>();
    /** ARGB; black by default, as in Google Maps. */
    public int color = 0xff000000;
    /** Pixels; 10 by default, as in Google Maps. */
    public float width = 10.0f;

    public PolylineSpec addPoint(LatLng point) {
        points.add(point);
        return this;
    }
}
