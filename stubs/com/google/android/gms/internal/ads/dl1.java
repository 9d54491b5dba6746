// Stand-in for the R8 merge of CameraUpdateFactory and BitmapDescriptorFactory (the real factories need
// the Play services app) and of Tasks.forException: the camera "update" is the CameraPosition itself, icons only keep their source.
package com.google.android.gms.internal.ads;

import com.google.android.gms.maps.model.CameraPosition;

import mapmodel.MarkerIcon;

public final class dl1 {
    private dl1() {
    }

    /** CameraUpdateFactory.newCameraPosition: the stand-in map moves straight to the position. */
    public static CameraPosition newCameraPosition(CameraPosition position) {
        return position;
    }

    /** BitmapDescriptorFactory.fromResource: keeps the drawable id, loads nothing. */
    public static MarkerIcon fromResource(int drawableId) {
        return new MarkerIcon(drawableId, Float.NaN);
    }

    /** Tasks.forException: a task that failed with the exception (merged app-set code only). */
    public static tasks.TaskResult forException(Exception exception) {
        tasks.TaskResult task = new tasks.TaskResult();
        task.error = exception;
        return task;
    }

    /** BitmapDescriptorFactory.defaultMarker(hue). */
    public static MarkerIcon defaultMarker(float hue) {
        return new MarkerIcon(0, hue);
    }
}
