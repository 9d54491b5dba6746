// Stand-in for the Google Maps OnMapReadyCallback, for the stand-in map (ScreenTarget.requestMap).
package mapapi;

public interface MapReadyCallback {
    void onMapReady(androidx.activity.result.GoogleMap map);
}
