/*
 * Runs the one-time map setup for eight measurement screens once the map is ready, choosing the
 * work by the kind number given with the host activity. Each path stores the map on the activity,
 * applies map type and UI flags, shows a cancelable loading dialog and registers a load callback
 * built with the activity. It then adds what that screen needs: a saved polygon, a saved polyline
 * with end markers, stored points replayed for editing, a click listener, or an empty live
 * polyline. Several paths read preferences and may prompt for location settings before requesting
 * location updates with the activity as listener. Fields a path reads but does not set must
 * already hold values on the activity.
 */
package app.listeners2;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import mapmodel.CameraUpdateFactory;
import mapmodel.BitmapDescriptorFactory;
import binders.BinderProxy;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.obtatra.advanced_measurement_tool.Details_of_area;
import com.obtatra.advanced_measurement_tool.Details_of_measurement;
import com.obtatra.advanced_measurement_tool.Find_area_by_clicking_on_map;
import com.obtatra.advanced_measurement_tool.Find_area_in_real_time;
import com.obtatra.advanced_measurement_tool.Find_distance_by_clicking_on_map;
import com.obtatra.advanced_measurement_tool.Find_distance_in_real_time;
import com.obtatra.advanced_measurement_tool.R;
import com.obtatra.advanced_measurement_tool.Update_area;
import com.obtatra.advanced_measurement_tool.Update_distance;

import androidx.activity.result.GoogleMap;
import androidx.appcompat.app.AppCompatActivity;
import app.listeners.CallbackRouter;
import app.support.DispatchingCallback;
import google.signature.ObjectHolder;
import ipc.ParcelCodec;
import mapapi.MapReadyCallback;
import mapapi.MarkerListenerStub;
import mapapi.OverlayListenerStub;
import mapdelegate.UiSettingsProxy;
import shapes.MarkerSpec;
import shapes.PolygonSpec;
import shapes.PolylineSpec;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * One instance serves one host activity, and the kind fixed at construction decides which setup
 * path onMapReady runs.
 */
public final class MapCallback implements MapReadyCallback {
    /**
     * Setup for the Update_distance screen, reached from onMapReady for any kind outside 0 to 6.
     * It loads preferences into the activity and may request location updates. It then configures
     * the map and replays the saved route: each stored point goes through activity.addPoint and
     * into savedLatitudes and savedLongitudes, and the camera moves to the last point. A click
     * listener is installed so more points can be added, and the stored distance is shown in the
     * preferred unit.
     */
    private void setupMap(GoogleMap map) {
        // The cast throws ClassCastException if host is not an Update_distance, so any kind that
        // falls to the default must be paired with that activity class.
        Update_distance activity = (Update_distance) this.host;
        activity.map = map;
        // Clearing first removes whatever is already drawn on this map before the saved route is
        // redrawn.
        map.clear();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity.getBaseContext());
        // Preferences hold these numbers as strings, so each is parsed here. A stored value that
        // is not an integer makes parseInt throw NumberFormatException and stops setup part way.
        // The default is used only when the key is absent.
        activity.mapTypeIndex = Integer.parseInt(prefs.getString("map_type", "0"));
        activity.mapTypeValue = PreferenceValues.toMapType(activity.mapTypeIndex);
        activity.mapTypeName = PreferenceValues.toMapTypeName(activity.mapTypeIndex);
        // The zoom preference is handed over as text, with "18" used when it is absent, and
        // PreferenceValues turns it into the level stored on the activity.
        activity.zoom = PreferenceValues.toZoomLevel(prefs.getString("zoom_level", "18"));
        activity.perimeterUnitIndex = Integer.parseInt(prefs.getString("perimeter_unit", "1"));
        // unitFactor and unitSuffix come from the same index, so the factor that scales the
        // distance and the label printed after it always belong together.
        activity.unitFactor = PreferenceValues.toPerimeterFactor(activity.perimeterUnitIndex);
        activity.unitSuffix = PreferenceValues.toPerimeterUnit(activity.perimeterUnitIndex);
        activity.lineWidth = PreferenceValues.toLineWidth(Integer.parseInt(prefs.getString("line_width", "2")));
        activity.lineColor = PreferenceValues.toLineColor(Integer.parseInt(prefs.getString("line_color", "0")));
        activity.displayCompass = prefs.getBoolean("display_compass", true);
        activity.displayZoomLevel = prefs.getBoolean("display_zoom_level", true);
        activity.displayMapToolbar = prefs.getBoolean("display_map_toolbar", false);
        // Location updates are only considered when the current-location preference is on, which
        // it is by default.
        activity.locationTrackingEnabled = prefs.getBoolean("display_current_location", true);
        if (activity.locationTrackingEnabled) {
            // Only provider values 0 (network) and 1 (gps) are handled. Any other value is still
            // stored in providerType but leads to no prompt and no update request.
            int provider = Integer.parseInt(prefs.getString("provider", "0"));
            activity.providerType = provider;
            if (provider == 0) {
                // AlertDialog.show returns at once without waiting for the user. The dialog
                // therefore only offers a trip to settings: the enabled check below runs
                // immediately, still finds the provider off, and no request is made on this pass.
                if (!activity.locationManager.isProviderEnabled("network")) {
                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
                    dialogBuilder.setTitle("LOCATION SETTINGS");
                    dialogBuilder.setMessage("Network Location is not enabled.\nDo you want to go to settings to enable it?");
                    dialogBuilder.setPositiveButton("Location Settings", new DistanceLocationSettingsListener(activity, 2));
                    dialogBuilder.setNegativeButton("Cancel", new DistanceLocationSettingsListener(activity, 1));
                    dialogBuilder.show();
                }

                if (activity.locationManager.isProviderEnabled("network")) {
                    try {
                        // requestLocationUpdates takes a minimum time in milliseconds and a
                        // minimum distance in metres. Here 3600000 ms is one hour and 10000 m is
                        // 10 km, so fixes on this editing screen arrive rarely. The activity
                        // itself is the listener.
                        activity.locationManager.requestLocationUpdates("network", 3600000L, 10000.0F, activity);
                    } catch (SecurityException e) {
                        // A missing location permission raises SecurityException; it is printed
                        // and setup carries on without location updates.
                        e.printStackTrace();
                    }
                }
            } else if (provider == 1) {
                if (!activity.locationManager.isProviderEnabled("gps")) {
                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
                    dialogBuilder.setTitle("LOCATION SETTINGS");
                    dialogBuilder.setMessage("GPS Location is not enabled.\nDo you want to go to settings to enable it?");
                    dialogBuilder.setPositiveButton("Location Settings", new DistanceLocationSettingsListener(activity, 0));
                    dialogBuilder.setNegativeButton("Cancel", new DistanceLocationSettingsListener(activity, 3));
                    dialogBuilder.show();
                }

                if (activity.locationManager.isProviderEnabled("gps")) {
                    try {
                        // Same one-hour, 10 km schedule as the network branch, only with the gps
                        // provider.
                        activity.locationManager.requestLocationUpdates("gps", 3600000L, 10000.0F, activity);
                    } catch (SecurityException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        // Map type and UI flags are applied after the location step, so a settings dialog may
        // already be showing while the map is configured.
        activity.map.setMapType(activity.mapTypeValue);
        activity.map.getUiSettings().setZoomControlsEnabled(activity.displayZoomLevel);
        activity.map.getUiSettings().setCompassEnabled(activity.displayCompass);
        activity.map.getUiSettings().setMapToolbarEnabled(activity.displayMapToolbar);
        // A new dialog is built on every call and replaces any earlier one held in progressDialog.
        // setCancelable(true) lets the back key close it regardless of the listener passed to
        // setOnMapLoadedCallback below.
        activity.progressDialog = new ProgressDialog(activity);
        activity.progressDialog.setTitle(activity.mapTypeName + " Map Loading...");
        activity.progressDialog.setMessage("Please wait");
        activity.progressDialog.setCancelable(true);
        activity.progressDialog.show();
        // The load callback is built with the activity, which owns the dialog created just above,
        // so the dialog must be assigned before this line.
        activity.map.setOnMapLoadedCallback(new ProgressDialogDismissListener(activity, 2));
        // Stored coordinates come as "[a,b,...]": strip the brackets before splitting
        String latitudeText = activity.latitude;
        // Example: "[51.5,51.6]" becomes "51.5,51.6" and splits into two parts. The field keeps
        // the stripped text. "[]" leaves an empty string whose single part makes Double.valueOf
        // throw NumberFormatException, and text shorter than two characters makes substring throw.
        activity.latitude = latitudeText.substring(1, latitudeText.length() - 1);
        String[] latitudeParts = activity.latitude.split(",");
        // Parsed values are appended to the activity's own latitudes list rather than a fresh one,
        // and the list is not cleared here, so it gains one entry per stored point on each call.
        ArrayList latitudes = activity.latitudes;
        for (String part : latitudeParts) {
            // Double.valueOf ignores surrounding whitespace, so "1.5, 2.5" also parses; any other
            // non-numeric part throws NumberFormatException.
            latitudes.add(Double.valueOf(part));
        }

        String longitudeText = activity.longitude;
        activity.longitude = longitudeText.substring(1, longitudeText.length() - 1);
        String[] longitudeParts = activity.longitude.split(",");
        // Longitudes go into the activity's list the same way and must line up index by index with
        // the latitudes.
        ArrayList longitudes = activity.longitudes;
        for (String part : longitudeParts) {
            longitudes.add(Double.valueOf(part));
        }

        // These stay 0.0 only if the loop never runs. That cannot happen once parsing succeeds,
        // because split always yields at least one part.
        double latitude = 0.0D;
        double longitude = 0.0D;
        // The loop counts latitudes and reads longitudes at the same index, so longitudes must
        // hold at least as many entries, or get throws IndexOutOfBoundsException. Extra longitudes
        // are ignored.
        for (int i = 0; i < latitudes.size(); i++) {
            ((Double) latitudes.get(0)).doubleValue();
            ((Double) longitudes.get(0)).doubleValue();
            // Each pass overwrites these, so after the loop they hold the last stored point, which
            // becomes the camera target.
            latitude = (Double) latitudes.get(i);
            longitude = (Double) longitudes.get(i);
            // Each point goes through activity.addPoint and is also copied into savedLatitudes and
            // savedLongitudes. This keeps a separate record of the starting route alongside
            // whatever addPoint builds.
            activity.addPoint(new LatLng((Double) latitudes.get(i), (Double) longitudes.get(i)));
            activity.savedLatitudes.add((Double) latitudes.get(i));
            activity.savedLongitudes.add((Double) longitudes.get(i));
        }

        // Tilt and bearing are 0, so the camera looks straight down with north up, at the
        // preferred zoom.
        LatLng target = new LatLng(latitude, longitude);
        float zoom = activity.zoom;
        CameraPosition position = new CameraPosition(target, zoom, 0.0F, 0.0F);
        activity.map.moveCamera(CameraUpdateFactory.newCameraPosition(position));
        // The marker icon is stored in a static field, so every Update_distance instance shares it
        // and each setup run replaces it.
        Update_distance.markerIcon = BitmapDescriptorFactory.fromResource(R.drawable.marker32);
        // The click listener is installed only after the saved points have been replayed.
        activity.map.setOnMapClickListener(new DispatchingCallback(29, activity));
        // BigDecimal keeps the scaling exact before truncation. For example, 12.34567 with factor
        // 1 becomes 12.345 under setScale(3, ROUND_DOWN), which never rounds up. Likewise 2.5000
        // strips to 2.5, and 100.000 strips to 1E+2, which toPlainString still prints as 100.
        activity.distanceLabel.setText(new BigDecimal(activity.storedDistance).multiply(new BigDecimal(activity.unitFactor)).setScale(3, BigDecimal.ROUND_DOWN).stripTrailingZeros().toPlainString() + " " + activity.unitSuffix);
    }

    @Override
    public final void onMapReady(GoogleMap map) {
        // Each case casts host to the activity class for that kind, so a mismatched kind and host
        // throws ClassCastException at the cast, before the map is touched.
        switch (this.kind) {
            // Read-only area details: draws one polygon from the stored vertices, centres on the
            // first vertex and shows area and perimeter in the preferred units.
            case 0: {
                Details_of_area activity = (Details_of_area) this.host;
                activity.map = map;
                map.clear();
                // Preferences are read fresh on every call, so changed settings take effect the
                // next time the map becomes ready.
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity.getBaseContext());
                activity.mapTypeIndex = Integer.parseInt(prefs.getString("map_type", "0"));
                activity.mapTypeValue = PreferenceValues.toMapType(activity.mapTypeIndex);
                activity.mapTypeName = PreferenceValues.toMapTypeName(activity.mapTypeIndex);
                activity.zoomLevel = PreferenceValues.toZoomLevel(prefs.getString("zoom_level", "18"));
                activity.perimeterUnitIndex = Integer.parseInt(prefs.getString("perimeter_unit", "1"));
                activity.perimeterFactor = PreferenceValues.toPerimeterFactor(activity.perimeterUnitIndex);
                activity.perimeterUnit = PreferenceValues.toPerimeterUnit(activity.perimeterUnitIndex);
                // The area unit is read apart from the perimeter unit, so the two displayed values
                // can use different units.
                activity.areaUnitIndex = Integer.parseInt(prefs.getString("area_unit", "1"));
                activity.areaFactor = PreferenceValues.toAreaFactor(activity.areaUnitIndex);
                activity.areaUnit = PreferenceValues.toAreaUnit(activity.areaUnitIndex);
                activity.lineWidth = PreferenceValues.toLineWidth(Integer.parseInt(prefs.getString("line_width", "2")));
                activity.lineColor = PreferenceValues.toLineColor(Integer.parseInt(prefs.getString("line_color", "0")));
                activity.displayCompass = prefs.getBoolean("display_compass", true);
                activity.displayZoomLevel = prefs.getBoolean("display_zoom_level", true);
                activity.displayMapToolbar = prefs.getBoolean("display_map_toolbar", false);
                activity.map.setMapType(activity.mapTypeValue);
                activity.map.getUiSettings().setZoomControlsEnabled(activity.displayZoomLevel);
                activity.map.getUiSettings().setCompassEnabled(activity.displayCompass);
                activity.map.getUiSettings().setMapToolbarEnabled(activity.displayMapToolbar);
                activity.progressDialog = new ProgressDialog(activity);
                activity.progressDialog.setTitle(activity.mapTypeName + " Map Loading...");
                activity.progressDialog.setMessage("Please wait");
                activity.progressDialog.setCancelable(true);
                activity.progressDialog.show();
                activity.map.setOnMapLoadedCallback(new ObjectHolder(25, activity));
                String latitudeText = activity.latitude;
                activity.latitude = latitudeText.substring(1, latitudeText.length() - 1);
                String[] latitudeParts = activity.latitude.split(",");
                // Unlike the editing screens, parsed coordinates go into local lists, so nothing
                // on the activity grows across calls. Only the latitude and longitude fields are
                // rewritten to their stripped form.
                ArrayList latitudes = new ArrayList<>();
                for (String part : latitudeParts) {
                    latitudes.add(Double.valueOf(part));
                }

                String longitudeText = activity.longitude;
                activity.longitude = longitudeText.substring(1, longitudeText.length() - 1);
                String[] longitudeParts = activity.longitude.split(",");
                ArrayList longitudes = new ArrayList<>();
                for (String part : longitudeParts) {
                    longitudes.add(Double.valueOf(part));
                }

                // Stroke width and colour come from preferences, while fillColor must already be
                // set on the activity, because this path never assigns it.
                PolygonSpec polygon = new PolygonSpec();
                polygon.strokeWidth = activity.lineWidth;
                polygon.strokeColor = activity.lineColor;
                polygon.fillColor = activity.fillColor;
                double latitude = 0.0D;
                double longitude = 0.0D;
                for (int i = 0; i < latitudes.size(); i++) {
                    // These always read index 0, so the camera targets the first vertex, not the
                    // last one as on the editing screens.
                    latitude = (Double) latitudes.get(0);
                    longitude = (Double) longitudes.get(0);
                    LatLng point = new LatLng((Double) latitudes.get(i), (Double) longitudes.get(i));
                    polygon.points.add(point);
                }

                // The polygon is added once, with all vertices already in place, and its returned
                // handle is not kept by this method.
                activity.map.addPolygon(polygon);
                LatLng target = new LatLng(latitude, longitude);
                float zoom = activity.zoomLevel;
                CameraPosition position = new CameraPosition(target, zoom, 0.0F, 0.0F);
                activity.map.moveCamera(CameraUpdateFactory.newCameraPosition(position));
                TextView areaView = (TextView) activity.findViewById(R.id.area);
                // For example, an area value of 1234.5678 with factor 1 shows as "1234.567"
                // followed by the area unit.
                areaView.setText(new BigDecimal(activity.areaValue).multiply(new BigDecimal(activity.areaFactor)).setScale(3, BigDecimal.ROUND_DOWN).stripTrailingZeros().toPlainString() + " " + activity.areaUnit);
                TextView perimeterView = (TextView) activity.findViewById(R.id.perimeter);
                // The perimeter uses its own factor and unit, both taken from the perimeter
                // preference index.
                perimeterView.setText(new BigDecimal(activity.perimeterValue).multiply(new BigDecimal(activity.perimeterFactor)).setScale(3, BigDecimal.ROUND_DOWN).stripTrailingZeros().toPlainString() + " " + activity.perimeterUnit);
                break;
            }
            // Read-only measurement details: draws the stored route as a polyline, centres on its
            // first point and puts a marker at each end.
            case 1: {
                Details_of_measurement activity = (Details_of_measurement) this.host;
                activity.map = map;
                map.clear();
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity.getBaseContext());
                activity.mapTypeIndex = Integer.parseInt(prefs.getString("map_type", "0"));
                activity.mapTypeValue = PreferenceValues.toMapType(activity.mapTypeIndex);
                activity.mapTypeName = PreferenceValues.toMapTypeName(activity.mapTypeIndex);
                // Same preference parsing as the area details path, but only perimeter units are
                // read, since this screen shows a distance alone.
                activity.zoomLevel = PreferenceValues.toZoomLevel(prefs.getString("zoom_level", "18"));
                activity.perimeterUnitIndex = Integer.parseInt(prefs.getString("perimeter_unit", "1"));
                activity.unitFactor = PreferenceValues.toPerimeterFactor(activity.perimeterUnitIndex);
                activity.unitSuffix = PreferenceValues.toPerimeterUnit(activity.perimeterUnitIndex);
                activity.lineWidth = PreferenceValues.toLineWidth(Integer.parseInt(prefs.getString("line_width", "2")));
                activity.lineColor = PreferenceValues.toLineColor(Integer.parseInt(prefs.getString("line_color", "0")));
                activity.displayCompass = prefs.getBoolean("display_compass", true);
                activity.displayZoomLevel = prefs.getBoolean("display_zoom_level", true);
                activity.displayMapToolbar = prefs.getBoolean("display_map_toolbar", false);
                activity.map.setMapType(activity.mapTypeValue);
                activity.map.getUiSettings().setZoomControlsEnabled(activity.displayZoomLevel);
                activity.map.getUiSettings().setCompassEnabled(activity.displayCompass);
                activity.map.getUiSettings().setMapToolbarEnabled(activity.displayMapToolbar);
                activity.progressDialog = new ProgressDialog(activity);
                activity.progressDialog.setTitle(activity.mapTypeName + " Map Loading...");
                activity.progressDialog.setMessage("Please wait");
                activity.progressDialog.setCancelable(true);
                activity.progressDialog.show();
                // The load callback is built with this activity, which owns the dialog assigned
                // just above.
                activity.map.setOnMapLoadedCallback(new CallbackRouter(20, activity));
                String latitudeText = activity.latitude;
                activity.latitude = latitudeText.substring(1, latitudeText.length() - 1);
                String[] latitudeParts = activity.latitude.split(",");
                ArrayList latitudes = new ArrayList<>();
                for (String part : latitudeParts) {
                    latitudes.add(Double.valueOf(part));
                }

                String longitudeText = activity.longitude;
                activity.longitude = longitudeText.substring(1, longitudeText.length() - 1);
                String[] longitudeParts = activity.longitude.split(",");
                ArrayList longitudes = new ArrayList<>();
                for (String part : longitudeParts) {
                    longitudes.add(Double.valueOf(part));
                }

                LatLng[] points = new LatLng[latitudes.size()];
                for (int i = 0; i < latitudes.size(); i++) {
                    points[i] = new LatLng((Double) latitudes.get(i), (Double) longitudes.get(i));
                }

                PolylineSpec polyline = new PolylineSpec();
                polyline.width = activity.lineWidth;
                polyline.color = activity.lineColor;
                double startLatitude = 0.0D;
                double startLongitude = 0.0D;
                double endLatitude = 0.0D;
                double endLongitude = 0.0D;
                for (int i = 0; i < latitudes.size(); i++) {
                    // Start is always index 0 and end always the last index. They are recomputed
                    // on every pass with the same result and stay 0.0 only if the loop never runs.
                    startLatitude = (Double) latitudes.get(0);
                    startLongitude = (Double) longitudes.get(0);
                    endLatitude = (Double) latitudes.get(latitudes.size() - 1);
                    endLongitude = (Double) longitudes.get(latitudes.size() - 1);
                    // Points are added in stored order, so the line follows the route from the
                    // first recorded point to the last.
                    polyline.addPoint(new LatLng((Double) latitudes.get(i), (Double) longitudes.get(i)));
                }

                // The line is added after the loop so it carries every point. A single stored
                // point gives a one-point line, with the start and end markers on the same spot.
                activity.map.addPolyline(polyline);
                LatLng start = new LatLng(startLatitude, startLongitude);
                LatLng end = new LatLng(endLatitude, endLongitude);
                float zoom = activity.zoomLevel;
                // The camera centres on the start point, not on the middle or end of the route.
                CameraPosition position = new CameraPosition(start, zoom, 0.0F, 0.0F);
                activity.map.moveCamera(CameraUpdateFactory.newCameraPosition(position));
                GoogleMap startMap = activity.map;
                MarkerSpec startMarker = new MarkerSpec();
                startMarker.setPosition(start);
                startMarker.title = "Beginning";
                // The two markers differ only in title and icon hue (green and azure), so start
                // and end can be told apart on the map.
                startMarker.icon = BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_GREEN);
                startMap.addMarker(startMarker);
                GoogleMap endMap = activity.map;
                MarkerSpec endMarker = new MarkerSpec();
                endMarker.setPosition(end);
                endMarker.title = "End";
                endMarker.icon = BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_AZURE);
                endMap.addMarker(endMarker);
                TextView distanceView = (TextView) activity.findViewById(R.id.distance);
                // Same truncate-to-three-decimals formatting, using the perimeter factor and
                // suffix read above. For example, 0.98765 with factor 1 shows "0.987".
                distanceView.setText(new BigDecimal(activity.distance).multiply(new BigDecimal(activity.unitFactor)).setScale(3, BigDecimal.ROUND_DOWN).stripTrailingZeros().toPlainString() + " " + activity.unitSuffix);
                break;
            }
            case 2: {
                // This branch reads no preferences. mapTypeValue, mapTypeName, the display flags,
                // displayCurrentLocation and preferences must already be set on the activity
                // before the map becomes ready.
                Find_area_by_clicking_on_map activity = (Find_area_by_clicking_on_map) this.host;
                // The map is stored on the activity first, because every later step in this path
                // reads it back through activity.map.
                activity.map = map;

                // Register the activity as a listener through binder transaction 30
                try {
                    BinderProxy delegate = map.delegate;
                    MarkerListenerStub markerListener = new MarkerListenerStub(activity);
                    Parcel parcel = delegate.newRequest();
                    ParcelCodec.writeBinder(parcel, markerListener);
                    delegate.send(parcel, 30);
                } catch (RemoteException e) {
                    // RemoteException is checked, so it is wrapped in the unchecked
                    // RuntimeRemoteException. Setup stops here, before the map is cleared and
                    // before any dialog is shown.
                    throw new com.google.android.gms.maps.model.RuntimeRemoteException(e);
                }

                // The marker drag listener is the activity itself, set between the two binder
                // registrations.
                activity.map.setOnMarkerDragListener(activity);
                GoogleMap currentMap = activity.map;
                // Register the activity as a listener through binder transaction 85
                try {
                    BinderProxy delegate = currentMap.delegate;
                    OverlayListenerStub overlayListener = new OverlayListenerStub(activity);
                    Parcel parcel = delegate.newRequest();
                    ParcelCodec.writeBinder(parcel, overlayListener);
                    delegate.send(parcel, 85);
                } catch (RemoteException e) {
                    throw new com.google.android.gms.maps.model.RuntimeRemoteException(e);
                }

                GoogleMap checkedMap = activity.map;
                if (checkedMap != null) {
                    checkedMap.setOnMarkerDragListener(activity);
                }

                // Anything already drawn is removed after the listeners are registered and before
                // this screen starts taking new points.
                activity.map.clear();
                if (activity.displayCurrentLocation) {
                    // Unlike the editing screens, the provider comes from the activity's own
                    // preferences object, which must be non-null at this point.
                    int provider = Integer.parseInt(activity.preferences.getString("provider", "0"));
                    // The raw index is stored even when it is neither 0 nor 1, in which case no
                    // prompt is shown and no updates are requested.
                    activity.locationProviderIndex = provider;
                    if (provider == 0) {
                        if (!activity.locationManager.isProviderEnabled("network")) {
                            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
                            dialogBuilder.setTitle("LOCATION SETTINGS");
                            dialogBuilder.setMessage("Network Location is not enabled.\nDo you want to go to settings to enable it?");
                            dialogBuilder.setPositiveButton("Location Settings", new AreaMapDialogClickListener(activity, 2));
                            dialogBuilder.setNegativeButton("Cancel", new AreaMapDialogClickListener(activity, 1));
                            dialogBuilder.show();
                        }

                        if (activity.locationManager.isProviderEnabled("network")) {
                            try {
                                // 600000 ms is ten minutes and 10 m is the minimum move. That
                                // schedule is much finer than the one-hour, 10 km one used by the
                                // update screens.
                                activity.locationManager.requestLocationUpdates("network", 600000L, 10.0F, activity);
                            } catch (SecurityException e) {
                                e.printStackTrace();
                            }
                        }
                    } else if (provider == 1) {
                        if (!activity.locationManager.isProviderEnabled("gps")) {
                            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
                            dialogBuilder.setTitle("LOCATION SETTINGS");
                            dialogBuilder.setMessage("GPS Location is not enabled.\nDo you want to go to settings to enable it?");
                            dialogBuilder.setPositiveButton("Location Settings", new AreaMapDialogClickListener(activity, 0));
                            dialogBuilder.setNegativeButton("Cancel", new AreaMapDialogClickListener(activity, 5));
                            dialogBuilder.show();
                        }

                        if (activity.locationManager.isProviderEnabled("gps")) {
                            try {
                                activity.locationManager.requestLocationUpdates("gps", 600000L, 10.0F, activity);
                            } catch (SecurityException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }

                // Map type and display flags are read from the activity as they stand, since this
                // path sets none of them.
                activity.map.setMapType(activity.mapTypeValue);
                activity.map.getUiSettings().setZoomControlsEnabled(activity.displayZoomLevel);
                activity.map.getUiSettings().setCompassEnabled(activity.displayCompass);
                activity.map.getUiSettings().setMapToolbarEnabled(activity.displayMapToolbar);
                activity.progressDialog = new ProgressDialog(activity);
                activity.progressDialog.setTitle(activity.mapTypeName + " Map Loading...");
                activity.progressDialog.setMessage("Please wait");
                activity.progressDialog.setCancelable(true);
                activity.progressDialog.show();
                // The load callback is built with the activity, which owns the dialog just shown.
                activity.map.setOnMapLoadedCallback(new DispatchingCallback(24, activity));
                // The static icon is shared by all instances of this activity and is set before
                // the click listener is installed.
                Find_area_by_clicking_on_map.markerIcon = BitmapDescriptorFactory.fromResource(R.drawable.marker32);
                activity.map.setOnMapClickListener(new CallbackRouter(22, activity));
                break;
            }
            // Live area tracking from GPS only. This path reads preferences itself, keeps the
            // screen on if asked, requests GPS fixes at the preferred interval and starts an empty
            // polyline. Unlike most other paths, it does not clear the map.
            case 3: {
                Find_area_in_real_time activity = (Find_area_in_real_time) this.host;
                activity.map = map;
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity.getBaseContext());
                activity.mapTypeIndex = Integer.parseInt(prefs.getString("map_type", "0"));
                activity.mapTypeValue = PreferenceValues.toMapType(activity.mapTypeIndex);
                activity.mapTypeName = PreferenceValues.toMapTypeName(activity.mapTypeIndex);
                activity.zoomLevel = PreferenceValues.toZoomLevel(prefs.getString("zoom_level", "18"));
                // minTimeInterval is derived from an index preference (default "0") and is later
                // passed as the minimum time for each GPS request.
                activity.minTimeInterval = PreferenceValues.toTimeInterval(Integer.parseInt(prefs.getString("minimum_time_interval", "0")));
                activity.lineWidth = PreferenceValues.toLineWidth(Integer.parseInt(prefs.getString("line_width", "2")));
                activity.lineColor = PreferenceValues.toLineColor(Integer.parseInt(prefs.getString("line_color", "0")));
                activity.displayCompass = prefs.getBoolean("display_compass", true);
                activity.displayZoomLevel = prefs.getBoolean("display_zoom_level", true);
                // The location button flag replaces the toolbar flag read by the other screens and
                // is applied through the binder call below.
                activity.displayLocationButton = prefs.getBoolean("display_location_button", true);
                if (prefs.getBoolean("gps_keep_the_screen_on", true)) {
                    // The keep-screen-on flag is only added here; nothing in this method removes
                    // it.
                    activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                }

                // No network branch exists here. GPS is required regardless of the provider
                // preference, which this path never reads.
                if (!activity.locationManager.isProviderEnabled("gps")) {
                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
                    dialogBuilder.setTitle("LOCATION SETTINGS");
                    dialogBuilder.setMessage("GPS Location is not enabled.\nDo you want to go to settings to enable it?");
                    dialogBuilder.setPositiveButton("Location Settings", new AreaRealTimeDialogClickListener(activity, 3));
                    dialogBuilder.setNegativeButton("Cancel", new AreaRealTimeDialogClickListener(activity, 2));
                    dialogBuilder.show();
                }

                if (activity.locationManager.isProviderEnabled("gps")) {
                    try {
                        // A minimum distance of 0 applies no distance filter, so fixes are limited
                        // only by the time interval and keep arriving even when the device is
                        // standing still.
                        activity.locationManager.requestLocationUpdates("gps", activity.minTimeInterval, 0.0F, activity);
                    } catch (SecurityException e) {
                        e.printStackTrace();
                    }
                }

                activity.map.setMapType(activity.mapTypeValue);
                activity.map.getUiSettings().setZoomControlsEnabled(activity.displayZoomLevel);
                activity.map.getUiSettings().setCompassEnabled(activity.displayCompass);
                DispatchingCallback uiSettings = activity.map.getUiSettings();
                // The flag is written with writeInt, so it is sent as 1 for shown and 0 for
                // hidden.
                int showLocationButton = activity.displayLocationButton ? 1 : 0;
                // Location button setting goes through binder transaction 3
                try {
                    // The cast requires the settings object's target to be a UiSettingsProxy; any
                    // other type throws ClassCastException before the parcel is built.
                    BinderProxy delegate = (UiSettingsProxy) uiSettings.target;
                    Parcel parcel = delegate.newRequest();
                    parcel.writeInt(showLocationButton);
                    delegate.send(parcel, 3);
                } catch (RemoteException e) {
                    // On failure the loading dialog and polyline are never set, and later uses of
                    // polyline find whatever value it held before.
                    throw new com.google.android.gms.maps.model.RuntimeRemoteException(e);
                }

                activity.progressDialog = new ProgressDialog(activity);
                activity.progressDialog.setTitle(activity.mapTypeName + " Map Loading...");
                activity.progressDialog.setMessage("Please wait");
                activity.progressDialog.setCancelable(true);
                activity.progressDialog.show();
                // The load callback is built with the activity, which owns the dialog created just
                // above.
                activity.map.setOnMapLoadedCallback(new DispatchingCallback(25, activity));
                // The polyline is added with no points. addPolyline returns its handle, kept in
                // polyline so the same line can be reached after this method returns.
                PolylineSpec polyline = new PolylineSpec();
                polyline.color = activity.lineColor;
                polyline.width = activity.lineWidth;
                activity.polyline = activity.map.addPolyline(polyline);
                break;
            }
            case 4: {
                // Like case 2, this relies on fields already set on the activity: the map type,
                // display flags, showCurrentLocation and preferences.
                Find_distance_by_clicking_on_map activity = (Find_distance_by_clicking_on_map) this.host;
                activity.map = map;
                map.clear();
                // The location switch here is showCurrentLocation and the provider index goes to
                // locationSource. The field names differ from the area path, but the flow is the
                // same.
                if (activity.showCurrentLocation) {
                    int provider = Integer.parseInt(activity.preferences.getString("provider", "0"));
                    activity.locationSource = provider;
                    if (provider == 0) {
                        if (!activity.locationManager.isProviderEnabled("network")) {
                            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
                            dialogBuilder.setTitle("LOCATION SETTINGS");
                            dialogBuilder.setMessage("Network Location is not enabled.\nDo you want to go to settings to enable it?");
                            dialogBuilder.setPositiveButton("Location Settings", new DistanceMapDialogClickListener(activity, 2));
                            dialogBuilder.setNegativeButton("Cancel", new DistanceMapDialogClickListener(activity, 1));
                            dialogBuilder.show();
                        }

                        if (activity.locationManager.isProviderEnabled("network")) {
                            try {
                                // Ten-minute, 10 m schedule, matching the area-by-clicking screen.
                                activity.locationManager.requestLocationUpdates("network", 600000L, 10.0F, activity);
                            } catch (SecurityException e) {
                                e.printStackTrace();
                            }
                        }
                    } else if (provider == 1) {
                        if (!activity.locationManager.isProviderEnabled("gps")) {
                            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
                            dialogBuilder.setTitle("LOCATION SETTINGS");
                            dialogBuilder.setMessage("GPS Location is not enabled.\nDo you want to go to settings to enable it?");
                            dialogBuilder.setPositiveButton("Location Settings", new DistanceMapDialogClickListener(activity, 0));
                            dialogBuilder.setNegativeButton("Cancel", new DistanceMapDialogClickListener(activity, 5));
                            dialogBuilder.show();
                        }

                        if (activity.locationManager.isProviderEnabled("gps")) {
                            try {
                                activity.locationManager.requestLocationUpdates("gps", 600000L, 10.0F, activity);
                            } catch (SecurityException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }

                // This path reads mapTypeCode and the show* flags, which the activity must have
                // set before the map became ready.
                activity.map.setMapType(activity.mapTypeCode);
                activity.map.getUiSettings().setZoomControlsEnabled(activity.showZoomLevel);
                activity.map.getUiSettings().setCompassEnabled(activity.showCompass);
                activity.map.getUiSettings().setMapToolbarEnabled(activity.showMapToolbar);
                activity.progressDialog = new ProgressDialog(activity);
                activity.progressDialog.setTitle(activity.mapTypeName + " Map Loading...");
                activity.progressDialog.setMessage("Please wait");
                activity.progressDialog.setCancelable(true);
                activity.progressDialog.show();
                activity.map.setOnMapLoadedCallback(new ObjectHolder(29, activity));
                // The click listener is set on the map parameter directly, which is the same
                // object assigned to activity.map above.
                map.setOnMapClickListener(new DispatchingCallback(26, activity));
                break;
            }
            case 5: {
                // Live distance measuring, set up the same way as case 3: GPS only, the preferred
                // time interval, and an empty polyline kept in polyline.
                Find_distance_in_real_time activity = (Find_distance_in_real_time) this.host;
                activity.map = map;
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity.getBaseContext());
                activity.mapTypeIndex = Integer.parseInt(prefs.getString("map_type", "0"));
                activity.mapTypeValue = PreferenceValues.toMapType(activity.mapTypeIndex);
                activity.mapTypeName = PreferenceValues.toMapTypeName(activity.mapTypeIndex);
                activity.zoomLevel = PreferenceValues.toZoomLevel(prefs.getString("zoom_level", "18"));
                // The interval preference is read the same way as in the live area path, and 0.0F
                // below again applies no distance filter.
                activity.minTimeInterval = PreferenceValues.toTimeInterval(Integer.parseInt(prefs.getString("minimum_time_interval", "0")));
                activity.lineWidth = PreferenceValues.toLineWidth(Integer.parseInt(prefs.getString("line_width", "2")));
                activity.lineColor = PreferenceValues.toLineColor(Integer.parseInt(prefs.getString("line_color", "0")));
                activity.displayCompass = prefs.getBoolean("display_compass", true);
                activity.displayZoomLevel = prefs.getBoolean("display_zoom_level", true);
                activity.displayLocationButton = prefs.getBoolean("display_location_button", true);
                if (prefs.getBoolean("gps_keep_the_screen_on", true)) {
                    activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                }

                // As in the live area path, only GPS is checked and requested. The provider
                // preference is not consulted.
                if (!activity.locationManager.isProviderEnabled("gps")) {
                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
                    dialogBuilder.setTitle("LOCATION SETTINGS");
                    dialogBuilder.setMessage("GPS Location is not enabled.\nDo you want to go to settings to enable it?");
                    dialogBuilder.setPositiveButton("Location Settings", new DistanceRealTimeDialogClickListener(activity, 3));
                    dialogBuilder.setNegativeButton("Cancel", new DistanceRealTimeDialogClickListener(activity, 2));
                    dialogBuilder.show();
                }

                if (activity.locationManager.isProviderEnabled("gps")) {
                    try {
                        activity.locationManager.requestLocationUpdates("gps", activity.minTimeInterval, 0.0F, activity);
                    } catch (SecurityException e) {
                        e.printStackTrace();
                    }
                }

                activity.map.setMapType(activity.mapTypeValue);
                activity.map.getUiSettings().setZoomControlsEnabled(activity.displayZoomLevel);
                activity.map.getUiSettings().setCompassEnabled(activity.displayCompass);
                DispatchingCallback uiSettings = activity.map.getUiSettings();
                int showLocationButton = activity.displayLocationButton ? 1 : 0;
                // Location button setting goes through binder transaction 3
                try {
                    // The cast requires the settings target to be a UiSettingsProxy, and the flag
                    // travels as the int 1 or 0.
                    BinderProxy delegate = (UiSettingsProxy) uiSettings.target;
                    Parcel parcel = delegate.newRequest();
                    parcel.writeInt(showLocationButton);
                    delegate.send(parcel, 3);
                } catch (RemoteException e) {
                    // On failure the loading dialog and polyline are never set.
                    throw new com.google.android.gms.maps.model.RuntimeRemoteException(e);
                }

                activity.progressDialog = new ProgressDialog(activity);
                activity.progressDialog.setTitle(activity.mapTypeName + " Map Loading...");
                activity.progressDialog.setMessage("Please wait");
                activity.progressDialog.setCancelable(true);
                activity.progressDialog.show();
                // The load callback is built with the activity, which owns the dialog created just
                // above.
                activity.map.setOnMapLoadedCallback(new ProgressDialogDismissListener(activity, 0));
                PolylineSpec polyline = new PolylineSpec();
                polyline.color = activity.lineColor;
                polyline.width = activity.lineWidth;
                // The returned handle is kept so that later fixes can extend this same line.
                activity.polyline = activity.map.addPolyline(polyline);
                break;
            }
            // Area editing: works like setupMap but for Update_area, also reading area units and
            // showing both area and perimeter.
            case 6: {
                Update_area activity = (Update_area) this.host;
                activity.map = map;
                map.clear();
                // pointCount is set to zero before the stored vertices are replayed through
                // addPoint below.
                activity.pointCount = 0;
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity.getBaseContext());
                activity.mapTypeIndex = Integer.parseInt(prefs.getString("map_type", "0"));
                activity.mapTypeValue = PreferenceValues.toMapType(activity.mapTypeIndex);
                activity.mapTypeName = PreferenceValues.toMapTypeName(activity.mapTypeIndex);
                activity.zoomLevel = PreferenceValues.toZoomLevel(prefs.getString("zoom_level", "18"));
                activity.perimeterUnitIndex = Integer.parseInt(prefs.getString("perimeter_unit", "1"));
                activity.perimeterFactor = PreferenceValues.toPerimeterFactor(activity.perimeterUnitIndex);
                activity.perimeterUnit = PreferenceValues.toPerimeterUnit(activity.perimeterUnitIndex);
                activity.areaUnitIndex = Integer.parseInt(prefs.getString("area_unit", "1"));
                activity.areaFactor = PreferenceValues.toAreaFactor(activity.areaUnitIndex);
                activity.areaUnit = PreferenceValues.toAreaUnit(activity.areaUnitIndex);
                activity.lineWidth = PreferenceValues.toLineWidth(Integer.parseInt(prefs.getString("line_width", "2")));
                activity.lineColor = PreferenceValues.toLineColor(Integer.parseInt(prefs.getString("line_color", "0")));
                activity.displayCompass = prefs.getBoolean("display_compass", true);
                activity.displayZoomLevel = prefs.getBoolean("display_zoom_level", true);
                activity.displayMapToolbar = prefs.getBoolean("display_map_toolbar", false);
                // Location handling mirrors the distance editing screen, with the choice held in
                // locationEnabled.
                activity.locationEnabled = prefs.getBoolean("display_current_location", true);
                if (activity.locationEnabled) {
                    int provider = Integer.parseInt(prefs.getString("provider", "0"));
                    activity.locationProviderIndex = provider;
                    if (provider == 0) {
                        if (!activity.locationManager.isProviderEnabled("network")) {
                            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
                            dialogBuilder.setTitle("LOCATION SETTINGS");
                            dialogBuilder.setMessage("Network Location is not enabled.\nDo you want to go to settings to enable it?");
                            dialogBuilder.setPositiveButton("Location Settings", new AreaLocationSettingsListener(activity, 2));
                            dialogBuilder.setNegativeButton("Cancel", new AreaLocationSettingsListener(activity, 1));
                            dialogBuilder.show();
                        }

                        if (activity.locationManager.isProviderEnabled("network")) {
                            try {
                                // Same one-hour, 10 km schedule as the distance editing screen.
                                activity.locationManager.requestLocationUpdates("network", 3600000L, 10000.0F, activity);
                            } catch (SecurityException e) {
                                e.printStackTrace();
                            }
                        }
                    } else if (provider == 1) {
                        if (!activity.locationManager.isProviderEnabled("gps")) {
                            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
                            dialogBuilder.setTitle("LOCATION SETTINGS");
                            dialogBuilder.setMessage("GPS Location is not enabled.\nDo you want to go to settings to enable it?");
                            dialogBuilder.setPositiveButton("Location Settings", new AreaLocationSettingsListener(activity, 0));
                            dialogBuilder.setNegativeButton("Cancel", new AreaLocationSettingsListener(activity, 3));
                            dialogBuilder.show();
                        }

                        if (activity.locationManager.isProviderEnabled("gps")) {
                            try {
                                activity.locationManager.requestLocationUpdates("gps", 3600000L, 10000.0F, activity);
                            } catch (SecurityException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }

                activity.map.setMapType(activity.mapTypeValue);
                activity.map.getUiSettings().setZoomControlsEnabled(activity.displayZoomLevel);
                activity.map.getUiSettings().setCompassEnabled(activity.displayCompass);
                activity.map.getUiSettings().setMapToolbarEnabled(activity.displayMapToolbar);
                activity.progressDialog = new ProgressDialog(activity);
                activity.progressDialog.setTitle(activity.mapTypeName + " Map Loading...");
                activity.progressDialog.setMessage("Please wait");
                activity.progressDialog.setCancelable(true);
                activity.progressDialog.show();
                activity.map.setOnMapLoadedCallback(new ProgressDialogDismissListener(activity, 1));
                String latitudeText = activity.latitude;
                // The stripped text replaces the field. The same bracket, empty-string and length
                // rules apply as in setupMap.
                activity.latitude = latitudeText.substring(1, latitudeText.length() - 1);
                String[] latitudeParts = activity.latitude.split(",");
                // Values are appended to the activity's own list, which is not cleared here, so
                // entries accumulate if this runs again.
                ArrayList latitudes = activity.latitudes;
                for (String part : latitudeParts) {
                    latitudes.add(Double.valueOf(part));
                }

                String longitudeText = activity.longitude;
                activity.longitude = longitudeText.substring(1, longitudeText.length() - 1);
                String[] longitudeParts = activity.longitude.split(",");
                ArrayList longitudes = activity.longitudes;
                for (String part : longitudeParts) {
                    longitudes.add(Double.valueOf(part));
                }

                double latitude = 0.0D;
                double longitude = 0.0D;
                // Each pass overwrites latitude and longitude, so the camera ends on the last
                // stored vertex. Longitudes must have at least as many entries as latitudes.
                for (int i = 0; i < latitudes.size(); i++) {
                    ((Double) latitudes.get(0)).doubleValue();
                    ((Double) longitudes.get(0)).doubleValue();
                    latitude = (Double) latitudes.get(i);
                    longitude = (Double) longitudes.get(i);
                    // Each vertex goes through addPoint and is also recorded in savedLatitudes and
                    // savedLongitudes.
                    activity.addPoint(new LatLng((Double) latitudes.get(i), (Double) longitudes.get(i)));
                    activity.savedLatitudes.add((Double) latitudes.get(i));
                    activity.savedLongitudes.add((Double) longitudes.get(i));
                }

                LatLng target = new LatLng(latitude, longitude);
                float zoom = activity.zoomLevel;
                CameraPosition position = new CameraPosition(target, zoom, 0.0F, 0.0F);
                activity.map.moveCamera(CameraUpdateFactory.newCameraPosition(position));
                // The static icon is shared by all Update_area instances and is set before the
                // click listener is installed.
                Update_area.markerIcon = BitmapDescriptorFactory.fromResource(R.drawable.marker32);
                activity.map.setOnMapClickListener(new DispatchingCallback(28, activity));
                // areaText and perimeterText must hold valid decimal numbers, or the BigDecimal
                // constructor throws NumberFormatException. Both values are truncated to three
                // decimals and stripped of trailing zeros.
                activity.areaTextView.setText(new BigDecimal(activity.areaText).multiply(new BigDecimal(activity.areaFactor)).setScale(3, BigDecimal.ROUND_DOWN).stripTrailingZeros().toPlainString() + " " + activity.areaUnit);
                activity.distanceTextView.setText(new BigDecimal(activity.perimeterText).multiply(new BigDecimal(activity.perimeterFactor)).setScale(3, BigDecimal.ROUND_DOWN).stripTrailingZeros().toPlainString() + " " + activity.perimeterUnit);
                break;
            }
            default:
                // Any kind outside 0 to 6, including negative values, lands here, and setupMap
                // then expects an Update_distance host.
                this.setupMap(map);
        }

    }

    /**
     * Both values are fixed for the life of the callback. kind must match the class of host,
     * because onMapReady casts without checking.
     */
    public MapCallback(AppCompatActivity host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    /**
     * Selects the onMapReady path: 0 to 6 each map to one activity class, and anything else goes
     * to setupMap.
     */
    public final int kind;
    /**
     * The activity being set up; each path writes its results into this object's fields.
     */
    public final AppCompatActivity host;
}
