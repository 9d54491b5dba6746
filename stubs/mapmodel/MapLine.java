// Stand-in for the Google Maps Polyline: a line on the stand-in map (androidx.activity.result.GoogleMap).
// Its delegate's binder applies code 1 (remove), 3 (set points) and 4 (get points).
package mapmodel;

import android.os.Parcel;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

import mapdelegate.LocalBinder;
import mapdelegate.PolylineDelegateProxy;
import shapes.PolylineSpec;

public final class MapLine {
    public final PolylineDelegateProxy delegate;
    private final androidx.activity.result.GoogleMap map;
    private final int color;
    private final float width;
    private List<LatLng> points;

    public MapLine(androidx.activity.result.GoogleMap map, PolylineSpec spec) {
        this.map = map;
        this.color = spec.color;
        this.width = spec.width;
        this.points = new ArrayList<>(spec.points);
        this.delegate = new PolylineDelegateProxy(new LocalBinder(PolylineDelegateProxy.DESCRIPTOR) {
            @Override
            protected boolean apply(int code, Parcel data, Parcel reply) {
                switch (code) {
                    case 1:
                        remove();
                        return true;
                    case 3:
                        MapLine.this.points = data.createTypedArrayList(LatLng.CREATOR);
                        MapLine.this.map.notifyChanged();
                        return true;
                    case 4:
                        reply.writeTypedList(MapLine.this.points);
                        return true;
                    default:
                        return false;
                }
            }
        });
    }

    /** Takes the line off the map; a second call does nothing. */
    public void remove() {
        map.removeShape(this);
    }

    /** A new mutable copy: changing it does not change the line (send it by code 3 for that). */
    public List<LatLng> getPoints() {
        return new ArrayList<>(points);
    }

    public int getColor() {
        return color;
    }

    public float getWidth() {
        return width;
    }
}
