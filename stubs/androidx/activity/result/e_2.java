// Stand-in for the Google Maps GoogleMap (the real map needs the Play services app, absent here).
// Keeps in memory what the app puts on the map: markers, lines, polygons, camera, map type, UI settings
// and listeners. Binder-style calls (z9.m0()/U2) reach local Binders here (codes: gaps B "Stand-in design").
// performClick(LatLng) is the stand-in's own hook: a test or the map view fires a tap with it.
package androidx.activity.result;

import android.os.Handler;
import android.os.IBinder;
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
import maps.MapClickListener;
import maps.MapLoadedCallback;
import shapes.MarkerSpec;
import shapes.PolygonSpec;
import shapes.PolylineSpec;

public final class e_2 {
    /** The IGoogleMapDelegate proxy: code 30 = marker-click listener, 85 = polygon-click listener. */
    public final MapDelegateProxy i;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<MapMarker> markers = new ArrayList<>();
    private final List<MapLine> polylines = new ArrayList<>();
    private final List<l3.h_2> polygons = new ArrayList<>();
    private final List<CameraPosition> cameraMoves = new ArrayList<>();
    private final DispatchingCallback uiSettings;
    private CameraPosition camera = new CameraPosition(new LatLng(0.0, 0.0), 2.0f, 0.0f, 0.0f);
    private int mapType = 1;
    private boolean myLocationEnabled;
    private boolean zoomControlsEnabled = true;
    private boolean compassEnabled = true;
    private boolean myLocationButtonEnabled = true;
    private boolean mapToolbarEnabled = true;
    private MapClickListener clickListener;
    private MapLoadedCallback loadedCallback;
    private j3.d_2 markerDragListener;
    private IBinder markerClickListener;
    private IBinder polygonClickListener;
    private Runnable changeListener;

    public e_2() {
        i = new MapDelegateProxy(new LocalBinder(MapDelegateProxy.DESCRIPTOR) {
            @Override
            protected boolean apply(int code, Parcel data, Parcel reply) {
                if (code == 30) {
                    markerClickListener = data.readStrongBinder();
                } else if (code == 85) {
                    polygonClickListener = data.readStrongBinder();
                } else {
                    return false;
                }
                return true;
            }
        });
        UiSettingsProxy uiSettingsProxy = new UiSettingsProxy(new LocalBinder(UiSettingsProxy.DESCRIPTOR) {
            @Override
            protected boolean apply(int code, Parcel data, Parcel reply) {
                if (code != 1 && code != 2 && code != 3 && code != 18) {
                    return false;
                }
                boolean on = data.readInt() != 0;
                if (code == 1) {
                    zoomControlsEnabled = on;
                } else if (code == 2) {
                    compassEnabled = on;
                } else if (code == 3) {
                    myLocationButtonEnabled = on;
                } else {
                    mapToolbarEnabled = on;
                }
                notifyChanged();
                return true;
            }
        });
        uiSettings = new DispatchingCallback(27, uiSettingsProxy);
    }

    /** addMarker. */
    public MapMarker k(MarkerSpec spec) {
        MapMarker marker = new MapMarker(this, spec);
        markers.add(marker);
        notifyChanged();
        return marker;
    }

    /** addPolygon. */
    public l3.h_2 m(PolygonSpec spec) {
        l3.h_2 polygon = new l3.h_2(this, spec);
        polygons.add(polygon);
        notifyChanged();
        return polygon;
    }

    /** addPolyline (the line keeps a copy of the spec's points). */
    public MapLine n(PolylineSpec spec) {
        MapLine line = new MapLine(this, spec);
        polylines.add(line);
        notifyChanged();
        return line;
    }

    /** The camera update of dl1.i is the position itself. */
    public void moveCamera(CameraPosition position) {
        camera = position;
        cameraMoves.add(position);
        notifyChanged();
    }

    /** clear(): drops every shape, keeps listeners and settings. */
    public void p() {
        markers.clear();
        polylines.clear();
        polygons.clear();
        notifyChanged();
    }

    /** getUiSettings(): always the same DispatchingCallback, its target the UiSettings proxy. */
    public DispatchingCallback v() {
        return uiSettings;
    }

    /** setMapType. */
    public void A(int type) {
        mapType = type;
        notifyChanged();
    }

    /** setMyLocationEnabled. */
    public void B(boolean enabled) {
        myLocationEnabled = enabled;
    }

    /** setOnMapClickListener (replaces the previous one). */
    public void C(MapClickListener listener) {
        clickListener = listener;
    }

    /** setOnMapLoadedCallback: the stand-in map is loaded at once, so one call is posted. */
    public void D(MapLoadedCallback callback) {
        loadedCallback = callback;
        if (callback != null) {
            mainHandler.post(callback::dismissDialog);
        }
    }

    /** setOnMarkerDragListener: kept, never fired. */
    public void E(j3.d_2 listener) {
        markerDragListener = listener;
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

    public List<l3.h_2> getPolygons() {
        return Collections.unmodifiableList(polygons);
    }

    public CameraPosition getCamera() {
        return camera;
    }

    public List<CameraPosition> getCameraMoves() {
        return Collections.unmodifiableList(cameraMoves);
    }

    public int getMapType() {
        return mapType;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public boolean isZoomControlsEnabled() {
        return zoomControlsEnabled;
    }

    public boolean isCompassEnabled() {
        return compassEnabled;
    }

    public boolean isMyLocationButtonEnabled() {
        return myLocationButtonEnabled;
    }

    public boolean isMapToolbarEnabled() {
        return mapToolbarEnabled;
    }

    public MapClickListener getClickListener() {
        return clickListener;
    }

    public MapLoadedCallback getLoadedCallback() {
        return loadedCallback;
    }

    public j3.d_2 getMarkerDragListener() {
        return markerDragListener;
    }

    public IBinder getMarkerClickListener() {
        return markerClickListener;
    }

    public IBinder getPolygonClickListener() {
        return polygonClickListener;
    }
}
