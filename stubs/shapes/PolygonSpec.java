// Stand-in for the Google Maps PolygonOptions, read by the stand-in map's m(PolygonSpec).
package shapes;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public final class PolygonSpec {
    public final List<LatLng> points = new ArrayList<>();
    /** Pixels; 10 by default, as in Google Maps. */
    public float strokeWidth = 10.0f;
    /** ARGB; black stroke and transparent fill by default, as in Google Maps. */
    public int strokeColor = 0xff000000;
    public int fillColor = 0;
}
