// Stand-in for GoogleMap.OnMapClickListener: the stand-in map (e_2.C) calls it on a tap.
package maps;

import com.google.android.gms.maps.model.LatLng;

public interface MapClickListener {
    void onMapClick(LatLng latLng);
}
