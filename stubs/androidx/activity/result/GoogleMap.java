// Stand-in for the Google Maps GoogleMap (the real map needs the Play services app, absent here).
// Keeps in memory what the app puts on the map: markers, lines, polygons, camera, map type and the
// click listener. Binder-style calls (BinderProxy.newRequest/send) reach local Binders here, which decode them in process.
// performClick(LatLng) is the stand-in's own hook: a test or the map view fires a tap with it.
package androidx.activity.result;

import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.support.DispatchingCallback;
import mapdelegate.LocalBinder;
import mapdelegate.MapDelegateProxy;
import mapdelegate.UiSettingsProxy;
import mapmodel.MapLine;
import mapmodel.MapMarker;
import mapmodel.MapPolygon;
import maps.MapClickListener;
import maps.MapLoadedCallback;
import shapes.MarkerSpec;
import shapes.PolygonSpec;
import shapes.PolylineSpec;

public final class GoogleMap {
    /** The IGoogleMapDelegate proxy: code 30 = marker-click listener, 85 = polygon-click listener. */
    public final MapDelegateProxy delegate;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<MapMarker> markers = new ArrayList<>();
    private final List<MapLine> polylines = new ArrayList<>();
    private final List<MapPolygon> polygons = new ArrayList<>();
    private final DispatchingCallback uiSettings;
    private CameraPosition camera = new CameraPosition(new LatLng(0.0, 0.0), 2.0f, 0.0f, 0.0f);
    private int mapType = 1;
    private MapClickListener clickListener;
    private Runnable changeListener;

    public GoogleMap() {
        delegate = new MapDelegateProxy(new LocalBinder(MapDelegateProxy.DESCRIPTOR) {
            @Override
            protected boolean apply(int code, Parcel data, Parcel reply) {
                // The marker- and polygon-click listeners are taken; the stand-in never fires them.
                return code == 30 || code == 85;
            }
        });
        UiSettingsProxy uiSettingsProxy = new UiSettingsProxy(new LocalBinder(UiSettingsProxy.DESCRIPTOR) {
            @Override
            protected boolean apply(int code, Parcel data, Parcel reply) {
                // Zoom controls, compass, my-location button and map toolbar: the map view draws none of them.
                return code == 1 || code == 2 || code == 3 || code == 18;
            }
        });
        uiSettings = new DispatchingCallback(27, uiSettingsProxy);
    }

    public MapMarker addMarker(MarkerSpec spec) {
        MapMarker marker = new MapMarker(this, spec);
        markers.add(marker);
        notifyChanged();
        return marker;
    }

    public MapPolygon addPolygon(PolygonSpec spec) {
        MapPolygon polygon = new MapPolygon(this, spec);
        polygons.add(polygon);
        notifyChanged();
        return polygon;
    }

    /** The line keeps a copy of the spec's points). */
    public MapLine addPolyline(PolylineSpec spec) {
        MapLine line = new MapLine(this, spec);
        polylines.add(line);
        notifyChanged();
        return line;
    }

    /** The camera update of CameraUpdateFactory.newCameraPosition is the position itself. */
    public void moveCamera(CameraPosition position) {
        camera = position;
        notifyChanged();
    }

    /** Drops every shape, keeps listeners and settings. */
    public void clear() {
        markers.clear();
        polylines.clear();
        polygons.clear();
        notifyChanged();
    }

    /** Always the same DispatchingCallback, its target the UiSettings proxy. */
    public DispatchingCallback getUiSettings() {
        return uiSettings;
    }

    public void setMapType(int type) {
        mapType = type;
        notifyChanged();
    }

    /** The stand-in has no location layer. */
    public void setMyLocationEnabled(boolean enabled) {
    }

    /** Replaces the previous listener. */
    public void setOnMapClickListener(MapClickListener listener) {
        clickListener = listener;
    }

    /** The stand-in map is loaded at once, so one call is posted. */
    public void setOnMapLoadedCallback(MapLoadedCallback callback) {
        if (callback != null) {
            mainHandler.post(callback::dismissDialog);
        }
    }

    /** Markers are not draggable here, so it is never fired. */
    public void setOnMarkerDragListener(j3.OnMarkerDragListener listener) {
    }

    /** Stand-in only: a tap on the map at {@code point}; calls the click listener if one is set. */
    public void performClick(LatLng point) {
        if (clickListener != null) {
            clickListener.onMapClick(point);
        }
    }

    /** Stand-in only: called by a shape's remove(); a shape already removed is left alone. */
    public void removeShape(Object shape) {
        if (markers.remove(shape) | polylines.remove(shape) | polygons.remove(shape)) {
            notifyChanged();
        }
    }

    /** Stand-in only: the map view redraws on this. */
    public void setChangeListener(Runnable listener) {
        changeListener = listener;
    }

    /** Stand-in only: tells the map view that something drawn changed. */
    public void notifyChanged() {
        if (changeListener != null) {
            changeListener.run();
        }
    }

    // Getters for tests and the map view. Shape lists are live, read-only views.

    public List<MapMarker> getMarkers() {
        return Collections.unmodifiableList(markers);
    }

    public List<MapLine> getPolylines() {
        return Collections.unmodifiableList(polylines);
    }

    public List<MapPolygon> getPolygons() {
        return Collections.unmodifiableList(polygons);
    }

    public CameraPosition getCamera() {
        return camera;
    }

    public int getMapType() {
        return mapType;
    }
}
