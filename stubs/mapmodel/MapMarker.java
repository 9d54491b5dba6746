// Stand-in for the Google Maps Marker: a marker on the stand-in map (androidx.activity.result.GoogleMap).
package mapmodel;

import com.google.android.gms.maps.model.LatLng;

import shapes.MarkerSpec;

public final class MapMarker {
    private final androidx.activity.result.GoogleMap map;
    private final LatLng position;
    private final String title;
    private final MarkerIcon icon;
    private final boolean enabled;

    public MapMarker(androidx.activity.result.GoogleMap map, MarkerSpec spec) {
        this.map = map;
        this.position = spec.position;
        this.title = spec.title;
        this.icon = spec.icon;
        this.enabled = spec.enabled;
    }

    /** Takes the marker off the map; a second call does nothing. */
    public void remove() {
        map.removeShape(this);
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public MarkerIcon getIcon() {
        return icon;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
