/*
 * Receives location fixes for the two live-tracking screens and extends the drawn track with each
 * one. Mode 0 casts the owner to Find_area_in_real_time and any other mode casts it to
 * Find_distance_in_real_time, so the owner must match its mode or a ClassCastException is thrown.
 * For each non-null fix the callback stores the coordinates in the activity's lists and centres
 * the camera on the point at the activity's zoom. It then appends the point to the polyline's
 * point list, sends that whole list to the polyline's delegate, and finally bumps the point
 * counter and sets the fix flag. Null fixes are ignored.
 */
package app.listeners2;

import android.location.Location;
import android.os.Parcel;
import android.os.RemoteException;

import mapmodel.CameraUpdateFactory;
import binders.BinderProxy;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.obtatra.advanced_measurement_tool.Find_area_in_real_time;
import com.obtatra.advanced_measurement_tool.Find_distance_in_real_time;

import java.util.List;

import androidx.appcompat.app.AppCompatActivity;
import callback.LocationReceiver;

public final class LocationUpdateCallback extends LocationReceiver {
    public final int mode;
    public final AppCompatActivity owner;
    public LocationUpdateCallback(AppCompatActivity owner, int mode) {
        super(27);
        this.mode=mode;
        this.owner=owner;
    }
    @Override
    public final void onLocationResult(Location location) {
        switch (mode){
            case 0:
                if (location!= null){
                    Find_area_in_real_time activity=(Find_area_in_real_time) owner;
                    activity.lastLatitude =location.getLatitude();
                    activity.lastLongitude =location.getLongitude();
                    LatLng latLng = new LatLng(activity.lastLatitude, activity.lastLongitude);
                    // Only the area branch pushes each point onto history; the distance branch
                    // keeps no such stack.
                    activity.history.push(latLng);
                    activity.latitudes.add(activity.lastLatitude);
                    activity.longitudes.add(activity.lastLongitude);
                    // The camera uses zero tilt and zero bearing, so the map is shown flat and
                    // north-up at activity.zoomLevel.
                    CameraPosition cameraPosition = new CameraPosition(
                            new LatLng(activity.lastLatitude, activity.lastLongitude), activity.zoomLevel, 0.0f, 0.0f);
                    activity.map.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
                    activity.currentLatLng=new LatLng(activity.lastLatitude,activity.lastLongitude);
                    // The new point is added to the list returned by getPoints, and that full list
                    // is written below, so the drawn line carries every earlier point plus this
                    // one.
                    List<LatLng> mutableList = activity.polyline.getPoints();
                    mutableList.add(activity.currentLatLng);
                    // Sends the updated point list to the polyline's remote delegate
                    try {
                        BinderProxy delegate = activity.polyline.delegate;
                        Parcel parcel = delegate.newRequest();
                        parcel.writeTypedList(mutableList);
                        delegate.send(parcel, 3);
                    } catch (RemoteException e) {
                        throw new com.google.android.gms.maps.model.RuntimeRemoteException(e);
                    }
                    activity.trackedPointCount++;
                    // The flag is set to 1 on every fix and is never reset in this class.
                    activity.trackedFixFlag =1;
                }
                break;
            default:
                if (location!= null){
                    Find_distance_in_real_time activity=(Find_distance_in_real_time) owner;
                    activity.lastLatitude=location.getLatitude();
                    activity.lastLongitude =location.getLongitude();
                    LatLng latLng = new LatLng(activity.lastLatitude, activity.lastLongitude);
                    // Unlike the area branch, the camera target here reuses the LatLng object
                    // built from the fix.
                    CameraPosition cameraPosition = new CameraPosition(latLng, activity.zoomLevel, 0.0f, 0.0f);
                    activity.map.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
                    activity.latitudes.add(activity.lastLatitude);
                    activity.longitudes.add(activity.lastLongitude);
                    // lastLatLng is a new LatLng equal to latLng, and it is the point appended to
                    // the track.
                    activity.lastLatLng =new LatLng(activity.lastLatitude, activity.lastLongitude);
                    List<LatLng> latLngList = activity.polyline.getPoints();
                    latLngList.add(activity.lastLatLng);
                    // Sends the updated point list to the polyline's remote delegate
                    try {
                        BinderProxy delegate = activity.polyline.delegate;
                        Parcel parcel = delegate.newRequest();
                        parcel.writeTypedList(latLngList);
                        delegate.send(parcel, 3);
                    } catch (RemoteException e) {
                        throw new com.google.android.gms.maps.model.RuntimeRemoteException(e);
                    }
                    // trackedPointCount goes up by one for each non-null fix, and only after the line
                    // update succeeded.
                    activity.trackedPointCount=activity.trackedPointCount+1;
                    activity.trackedFixFlag=1;
                }
                break;
        }
    }
}
