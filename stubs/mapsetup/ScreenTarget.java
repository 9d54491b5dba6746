// Stand-in for the Google Maps SupportMapFragment (base of the Snippet_window_* fragments): a real AndroidX
// Fragment that owns one stand-in map (GoogleMap), shows it in a MapSurfaceView and hands it out by requestMap.
package mapsetup;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import mapapi.MapReadyCallback;

public class ScreenTarget extends Fragment {
    private final androidx.activity.result.GoogleMap map = new androidx.activity.result.GoogleMap();

    public ScreenTarget() {
    }

    /** The map view; never null (a fragment inflated from a {@code <fragment>} tag must make a view). */
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new MapSurfaceView(inflater.getContext(), map);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return createView(inflater, container, savedInstanceState);
    }

    public final FragmentActivity hostActivity() {
        return requireActivity();
    }

    public final Resources resources() {
        return getResources();
    }

    /** getMapAsync: posts onMapReady(map) to the main looper; every call gets this fragment's one map. */
    public void requestMap(MapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
    }

    /** Stand-in only (tests): this fragment's map. */
    public final androidx.activity.result.GoogleMap map() {
        return map;
    }
}
