// Stand-in for the Google Maps MarkerOptions, read by the stand-in map's k(MarkerSpec).
package shapes;

import com.google.android.gms.maps.model.LatLng;

import mapmodel.MarkerIcon;

public final class MarkerSpec {
    public LatLng position;
    public String title;
    /** Null: the default marker. */
    public MarkerIcon icon;
    /** Set by the app on tapped markers; only recorded. */
    public boolean enabled;

    public MarkerSpec setPosition(LatLng position) {
        this.position = position;
        return this;
    }
}
