// Stand-in for the Google Maps Polygon: a polygon on the stand-in map (androidx.activity.result.GoogleMap).
// Its delegate `a` (mapdelegate.PolygonDelegateProxy) applies code 1: remove the polygon (again: no effect).
package mapmodel;

import android.os.Parcel;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

import mapdelegate.LocalBinder;
import shapes.PolygonSpec;

/**
 * Keeps the spec's points, widths and colors fixed from construction with no setters, and its
 * delegate handles only removal, unlike the Google Maps Polygon, which can be changed later.
 */
public final class MapPolygon {
    public final mapdelegate.PolygonDelegateProxy a;
    private final androidx.activity.result.GoogleMap map;
    private final List<LatLng> points;
    private final float strokeWidth;
    private final int strokeColor;
    private final int fillColor;

    public MapPolygon(androidx.activity.result.GoogleMap map, PolygonSpec spec) {
        this.map = map;
        this.points = new ArrayList<>(spec.points);
        this.strokeWidth = spec.strokeWidth;
        this.strokeColor = spec.strokeColor;
        this.fillColor = spec.fillColor;
        this.a = new mapdelegate.PolygonDelegateProxy(new LocalBinder(mapdelegate.PolygonDelegateProxy.DESCRIPTOR) {
            @Override
            protected boolean apply(int code, Parcel data, Parcel reply) {
                if (code != 1) {
                    return false;
                }
                MapPolygon.this.map.removeShape(MapPolygon.this);
                return true;
            }
        });
    }

    public List<LatLng> getPoints() {
        return new ArrayList<>(points);
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public int getFillColor() {
        return fillColor;
    }
}
