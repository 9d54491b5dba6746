package app.listeners2;

import android.location.Location;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.dl1;
import com.google.android.gms.internal.ads.z9;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.obtatra.advanced_measurement_tool.Find_area_in_real_time;
import com.obtatra.advanced_measurement_tool.Find_distance_in_real_time;

import java.util.List;

import androidx.appcompat.app.AppCompatActivity;
import callback.LocationReceiver;
import mapdelegate.PolylineDelegateProxy;

/**
 * Location callback shared by the real-time area screen (mode 0) and the real-time distance screen
 * (any other mode). The owner must match the mode or the cast throws ClassCastException.
 */
public final class LocationUpdateCallback extends LocationReceiver {
    public final int mode;
    public final AppCompatActivity owner;
    public LocationUpdateCallback(AppCompatActivity f,int mode) {
        super(27);
        this.mode=mode;
        this.owner=f;
    }
    @Override
    public final void onLocationResult(Location location) {
        switch (mode){
            case 0:
                // A null fix is skipped and changes no state.
                if (location!= null){
                    Find_area_in_real_time tmp0=(Find_area_in_real_time) owner;
                    tmp0.lastLatitude =location.getLatitude();
                    tmp0.lastLongitude =location.getLongitude();
                    LatLng latLng = new LatLng(tmp0.lastLatitude, tmp0.lastLongitude);
                    // Latitude and longitude are added to two separate lists, one entry each per
                    // fix. Keep both adds together so the lists stay index-aligned.
                    tmp0.history.push(latLng);
                    tmp0.latitudes.add(tmp0.lastLatitude);
                    tmp0.longitudes.add(tmp0.lastLongitude);
                    CameraPosition cameraPosition = new CameraPosition(
                            new LatLng(tmp0.lastLatitude, tmp0.lastLongitude), tmp0.zoomLevel, 0.0f, 0.0f);
                    tmp0.map.moveCamera(dl1.newCameraPosition(cameraPosition));
                    tmp0.currentLatLng=new LatLng(tmp0.lastLatitude,tmp0.lastLongitude);
                    // The new point must be added before writeTypedList, because the whole list,
                    // new point included, is what gets written to the parcel.
                    List<LatLng> mutableList =(List<LatLng>) tmp0.polyline.getPoints();
                    mutableList.add(tmp0.currentLatLng);
                    // Sends the updated point list to the polyline's remote delegate
                    try {
                        z9 delegate = (PolylineDelegateProxy) tmp0.polyline.delegate;
                        Parcel parcel = delegate.m0();
                        parcel.writeTypedList(mutableList);
                        delegate.U2(parcel, 3);
                    } catch (RemoteException e) {
                        // A RemoteException is rethrown wrapped, not swallowed, so the counter
                        // updates below are skipped on failure.
                        throw new com.google.android.gms.maps.model.RuntimeRemoteException(e);
                    }
                    tmp0.trackedPointCount++;
                    tmp0.trackedFixFlag =1;
                }
                break;
            default:
                if (location!= null){
                    Find_distance_in_real_time tmp1=(Find_distance_in_real_time) owner;
                    tmp1.lastLatitude=location.getLatitude();
                    tmp1.lastLongitude =location.getLongitude();
                    LatLng latLng = new LatLng(tmp1.lastLatitude, tmp1.lastLongitude);
                    CameraPosition cameraPosition = new CameraPosition(latLng, tmp1.zoomLevel, 0.0f, 0.0f);
                    tmp1.map.moveCamera(dl1.newCameraPosition(cameraPosition));
                    tmp1.latitudes.add(tmp1.lastLatitude);
                    tmp1.longitudes.add(tmp1.lastLongitude);
                    tmp1.lastLatLng =new LatLng(tmp1.lastLatitude, tmp1.lastLongitude);
                    List<LatLng> latLngList =(List<LatLng>) tmp1.polyline.getPoints();
                    latLngList.add(tmp1.lastLatLng);
                    // Sends the updated point list to the polyline's remote delegate
                    try {
                        z9 delegate = (PolylineDelegateProxy) tmp1.polyline.delegate;
                        Parcel parcel = delegate.m0();
                        parcel.writeTypedList(latLngList);
                        delegate.U2(parcel, 3);
                    } catch (RemoteException e) {
                        throw new com.google.android.gms.maps.model.RuntimeRemoteException(e);
                    }
                    // trackedPointCount goes up by one for each non-null fix, and only after the line
                    // update succeeded.
                    tmp1.trackedPointCount=tmp1.trackedPointCount+1;
                    tmp1.trackedFixFlag=1;
                }
                break;
        }
    }
}
