/*
 * Bundles many unrelated callbacks into one class: the int kind picks the behaviour, and the
 * Object target holds the state that behaviour works on. The constructors set kind and target.
 * dismissDialog, navigate and onMapClick branch on kind, while the other methods just cast target
 * to the single type they need. On each map tap, the point is appended to the screen's lists, the
 * path or outline length is recomputed with the spherical law of cosines, and the results are
 * stored as truncated BigDecimals before the text is refreshed. Other members bump a counter
 * inside a WorkDatabase transaction, send map UI switches over a binder, and build Typefaces
 * through temporary files.
 */
package app.support;

import android.content.ClipDescription;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;
import android.util.Pair;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.Preference;
import androidx.work.impl.model.PreferenceDao;

import binders.BinderProxy;
import com.google.android.gms.internal.ads.zz0;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.obtatra.advanced_measurement_tool.About;
import com.obtatra.advanced_measurement_tool.Details_of_area;
import com.obtatra.advanced_measurement_tool.Display_all_areas;
import com.obtatra.advanced_measurement_tool.Display_all_measurements;
import com.obtatra.advanced_measurement_tool.Find_area_by_clicking_on_map;
import com.obtatra.advanced_measurement_tool.Find_area_in_real_time;
import com.obtatra.advanced_measurement_tool.Find_distance_by_clicking_on_map;
import com.obtatra.advanced_measurement_tool.Find_distance_in_real_time;
import com.obtatra.advanced_measurement_tool.MainActivity;
import com.obtatra.advanced_measurement_tool.R;
import com.obtatra.advanced_measurement_tool.Settings_preferences;
import com.obtatra.advanced_measurement_tool.Update_area;
import com.obtatra.advanced_measurement_tool.Update_distance;

import app.listeners.CallbackRouter;

import h0.c0_2;
import insets.InsetsState;
import insets.InsetsListener;
import h0.v0_2;

import adlogging.AdLog;

import i.b0_2;
import i.i0_2;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.Stack;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Every method casts target, so a method called on an instance built for another role fails at
 * that cast unless target happens to have the expected type.
 */
public class DispatchingCallback implements b0_2, androidx.appcompat.widget.q_2, zz0, v2.c_2, app.listeners.ClientCall, u3.a_2, InsetsListener,
        NavigationView.OnNavigationItemSelectedListener, maps.MapLoadedCallback, maps.MapClickListener {
    // Selects which of the behaviours below this instance provides.
    public int kind;
    /**
     * The state the chosen behaviour acts on. It can be null: the SwipeDismissBehavior constructor
     * never sets it.
     */
    public Object target;


    /**
     * Generic constructor. The caller must pair kind with a target of the type that kind's methods
     * cast to, as the MaterialButtonToggleGroup constructor does with kind 18.
     */
    public DispatchingCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 6: the target is an InputContentInfoCompat.
     */
    public DispatchingCallback(Uri contentUri, ClipDescription description, Uri linkUri) {
        kind = 6;
        target = new androidx.core.view.inputmethod.InputContentInfoCompat(contentUri, description, linkUri);
    }

    public DispatchingCallback(TextView view) {
        kind = 8;
        // Checked before the wrapper is built, so a null view fails here with a clear message.
        if (view == null) {
            throw new NullPointerException("textView cannot be null");
        }
        target = new s0.i_2(view);
    }

    public DispatchingCallback(c.b_2 owner) {
        kind = 3;
        target = owner;
    }

    public DispatchingCallback(SwipeDismissBehavior behavior) {
        // The behaviour is configured but no reference to it is kept, so target stays null for
        // kind 21.
        kind = 21;
        // Both distances are fractions handed straight to the behaviour: fading begins at the
        // first and completes at the second.
        behavior.setStartAlphaSwipeDistance(0.1F);
        behavior.setEndAlphaSwipeDistance(0.6F);
        behavior.setSwipeDirection(0);
    }

    public DispatchingCallback(MaterialButtonToggleGroup group) {
        this(18, group);
    }

    public DispatchingCallback(SideSheetBehavior behavior) {
        kind = 20;
        target = behavior;
    }

    public DispatchingCallback(l0.e_2 source) {
        // The argument is not used. Kind 4 only needs a fresh thread-safe map, which
        // createFromFontInfo fills with Typeface native handles mapped to their font families.
        kind = 4;
        target = new ConcurrentHashMap<>();
    }

    /**
     * Treats callClient as an e3.b_2 client and result as the task to complete, then makes a
     * binder call. The request carries the interface token, an int 1, a block written by the
     * a3.a_2 helpers and a callback binder wrapping the task. Any failure, including the checked
     * RemoteException, leaves unwrapped through sneakyThrow.
     */
    @Override
    public final void sendParcel(clients.BoundClient callClient, Object result) {
        try {
            binders.BinderClient appSetClient = (e3.b_2) callClient;
            tasks.TaskSource task = (tasks.TaskSource) result;
            e3.d_2 service = (e3.d_2) appSetClient.getService();
            e3.g_2 callback = new e3.g_2(task);
            Parcel data = Parcel.obtain();
            data.writeInterfaceToken("com.google.android.gms.appset.internal.IAppSetService");
            data.writeInt(1);
            a3.a_2.Z1(data, a3.a_2.m1(data, 20293));
            data.writeStrongBinder(callback);
            Parcel reply = Parcel.obtain();
            try {
                // Transaction code 1 with flags 0 waits for the remote reply. readException
                // rethrows any exception the remote side wrote into the reply.
                service.h.transact(1, data, reply, 0);
                reply.readException();
            } finally {
                // Both parcels go back to the pool even when transact or readException throws, so
                // neither is leaked.
                data.recycle();
                reply.recycle();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * A menu of type i0_2 first gets menu.k().c(false). The close is then passed on to the
     * listener in the target's field l, if one is set.
     */
    @Override
    public final void c(menus.MenuModel menu, boolean allMenusAreClosing) {
        if (menu instanceof i0_2) {
            menu.k().c(false);
        }
        b0_2 callback = ((androidx.appcompat.widget.n_2) target).l;
        if (callback != null) {
            callback.c(menu, allMenusAreClosing);
        }
    }

    /**
     * The target's own menu j is reported as not handled. For any other menu, the item id from its
     * A field is stored in F before the listener l decides the result. With no listener the result
     * is false. Any menu other than j must be an i0_2, or the cast throws.
     */
    @Override
    public final boolean f(menus.MenuModel menu) {
        if (menu == ((androidx.appcompat.widget.n_2) target).j) {
            return false;
        }
        ((androidx.appcompat.widget.n_2) target).F = ((i0_2) menu).A.getItemId();
        b0_2 callback = ((androidx.appcompat.widget.n_2) target).l;
        return callback != null && callback.f(menu);
    }

    @Override
    public final void dismissDialog() {
        // Kind 24 closes the progress dialog of a Find_area_by_clicking_on_map screen. Every other
        // kind assumes the target is a Find_area_in_real_time screen.
        switch (kind) {
            case 24:
                ((Find_area_by_clicking_on_map) target).progressDialog.dismiss();
                break;
            default:
                ((Find_area_in_real_time) target).progressDialog.dismiss();
                break;
        }
    }

    @Override
    public final void b(Object result) {
        // The result is only cast and never read, so a result of another type throws
        // ClassCastException before the success line is logged.
        n2.h_2 loaded = (n2.h_2) result;
        AdLog.info("Initialized webview successfully for SDKCore.");
    }

    @Override
    public final void E(Throwable error) {
        // The error is handed to e2.l_2.A.g.h under a fixed tag. Next, a report named sgf with the
        // error message as sgf_reason is sent using the target's u and m fields. Last, the error
        // is logged.
        e2.l_2.A.g.h("SignalGeneratorImpl.initializeWebViewForSignalCollection", error);
        n2.b_2 signalGenerator = (n2.b_2) target;
        a3.a_2.q2(signalGenerator.u, signalGenerator.m, "sgf", new Pair<>("sgf_reason", error.getMessage()));
        AdLog.error("Failed to initialize webview for loading SDKCore. ", error);
    }

    /**
     * Returns false whichever item was chosen, so the navigation view does not mark the tapped
     * item as selected.
     */
    @Override
    public final boolean onNavigationItemSelected(MenuItem item) { navigate(item); return false; }
    /**
     * Each known menu id starts the matching screen from the target activity with NEW_TASK and
     * CLEAR_TOP, then closes the current screen. Exit only closes. Ids not listed do nothing. Kind
     * 22 expects a Details_of_area, kind 23 a Display_all_areas, and any other kind a
     * MainActivity.
     */
    public final void navigate(MenuItem item) {
        Intent intent;
        switch (this.kind) {
            // Details_of_area uses finishAffinity, both after starting a screen and on exit. This
            // also finishes the activities below it in the same task.
            case 22:
                switch (item.getItemId()) {
                    case R.id.about:
                        intent = new Intent((Details_of_area)target, About.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        ((Details_of_area) target).startActivity(intent);
                        ((Details_of_area) target).finishAffinity();
                        break;
                    case R.id.display_all_areas:
                        intent = new Intent((Details_of_area)target, Display_all_areas.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        ((Details_of_area) target).startActivity(intent);
                        ((Details_of_area) target).finishAffinity();
                        break;
                    case R.id.display_all_distances:
                        intent = new Intent((Details_of_area)target, Display_all_measurements.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        ((Details_of_area) target).startActivity(intent);
                        ((Details_of_area) target).finishAffinity();
                        break;
                    case R.id.exit:
                        ((Details_of_area) target).finishAffinity();
                        break;
                    case R.id.find_area_by_clicking_on_map:
                        intent = new Intent((Details_of_area)target, Find_area_by_clicking_on_map.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        ((Details_of_area) target).startActivity(intent);
                        ((Details_of_area) target).finishAffinity();
                        break;
                    case R.id.find_area_in_real_time:
                        intent = new Intent((Details_of_area)target, Find_area_in_real_time.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        ((Details_of_area) target).startActivity(intent);
                        ((Details_of_area) target).finishAffinity();
                        break;
                    case R.id.find_distance_by_clicking_on_map:
                        intent = new Intent((Details_of_area)target, Find_distance_by_clicking_on_map.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        ((Details_of_area) target).startActivity(intent);
                        ((Details_of_area) target).finishAffinity();
                        break;
                    case R.id.find_distance_in_real_time:
                        intent = new Intent((Details_of_area)target, Find_distance_in_real_time.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        ((Details_of_area) target).startActivity(intent);
                        ((Details_of_area) target).finishAffinity();
                        break;
                    case R.id.settings:
                        intent = new Intent((Details_of_area)target, Settings_preferences.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        ((Details_of_area) target).startActivity(intent);
                        ((Details_of_area) target).finishAffinity();
                        break;
                }
                break;
            // Display_all_areas finishes only itself after navigating. On exit,
            // finishAndRemoveTask also removes the task from the recents list.
            case 23:
                switch (item.getItemId()) {
                    case R.id.about:
                        intent = new Intent((Display_all_areas)target, About.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        ((Display_all_areas) target).startActivity(intent);
                        ((Display_all_areas) target).finish();
                        break;
                    // Choosing the current screen restarts it: a new instance is started and this
                    // one is finished.
                    case R.id.display_all_areas:
                        intent = new Intent((Display_all_areas)target, Display_all_areas.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        ((Display_all_areas) target).startActivity(intent);
                        ((Display_all_areas) target).finish();
                        break;
                    case R.id.display_all_distances:
                        intent = new Intent((Display_all_areas)target, Display_all_measurements.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        ((Display_all_areas) target).startActivity(intent);
                        ((Display_all_areas) target).finish();
                        break;
                    case R.id.exit:
                        ((Display_all_areas) target).finishAndRemoveTask();
                        break;
                    case R.id.find_area_by_clicking_on_map:
                        intent = new Intent((Display_all_areas)target, Find_area_by_clicking_on_map.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        ((Display_all_areas) target).startActivity(intent);
                        ((Display_all_areas) target).finish();
                        break;
                    case R.id.find_area_in_real_time:
                        intent = new Intent((Display_all_areas)target, Find_area_in_real_time.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        ((Display_all_areas) target).startActivity(intent);
                        ((Display_all_areas) target).finish();
                        break;
                    case R.id.find_distance_by_clicking_on_map:
                        intent = new Intent((Display_all_areas)target, Find_distance_by_clicking_on_map.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        ((Display_all_areas) target).startActivity(intent);
                        ((Display_all_areas) target).finish();
                        break;
                    case R.id.find_distance_in_real_time:
                        intent = new Intent((Display_all_areas)target, Find_distance_in_real_time.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        ((Display_all_areas) target).startActivity(intent);
                        ((Display_all_areas) target).finish();
                        break;
                    case R.id.settings:
                        intent = new Intent((Display_all_areas)target, Settings_preferences.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        ((Display_all_areas) target).startActivity(intent);
                        ((Display_all_areas) target).finish();
                        break;
                }
                break;
            // MainActivity follows the same pattern as kind 23: finish after navigating,
            // finishAndRemoveTask on exit.
            default:
                switch (item.getItemId()) {
                    case R.id.about:
                        intent = new Intent((MainActivity)target, About.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        ((MainActivity) target).startActivity(intent);
                        ((MainActivity) target).finish();
                        break;
                    case R.id.display_all_areas:
                        intent = new Intent((MainActivity)target, Display_all_areas.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        ((MainActivity) target).startActivity(intent);
                        ((MainActivity) target).finish();
                        break;
                    case R.id.display_all_distances:
                        intent = new Intent((MainActivity)target, Display_all_measurements.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        ((MainActivity) target).startActivity(intent);
                        ((MainActivity) target).finish();
                        break;
                    case R.id.exit:
                        ((MainActivity) target).finishAndRemoveTask();
                        break;
                    case R.id.find_area_by_clicking_on_map:
                        intent = new Intent((MainActivity)target, Find_area_by_clicking_on_map.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        ((MainActivity) target).startActivity(intent);
                        ((MainActivity) target).finish();
                        break;
                    case R.id.find_area_in_real_time:
                        intent = new Intent((MainActivity)target, Find_area_in_real_time.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        ((MainActivity) target).startActivity(intent);
                        ((MainActivity) target).finish();
                        break;
                    case R.id.find_distance_by_clicking_on_map:
                        intent = new Intent((MainActivity)target, Find_distance_by_clicking_on_map.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        ((MainActivity) target).startActivity(intent);
                        ((MainActivity) target).finish();
                        break;
                    case R.id.find_distance_in_real_time:
                        intent = new Intent((MainActivity)target, Find_distance_in_real_time.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        ((MainActivity) target).startActivity(intent);
                        ((MainActivity) target).finish();
                        break;
                    case R.id.settings:
                        intent = new Intent((MainActivity)target, Settings_preferences.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        ((MainActivity) target).startActivity(intent);
                        ((MainActivity) target).finish();
                        break;
                }
                break;
        }
    }

    @Override
    public final void m0(google.signature.b_2 result) {
        ((u2.h_2) target).m0(result);
    }

    @Override
    public final InsetsState onApplyInsets(View view, InsetsState insets) {
        // Copies the four system window insets into the target's Rect i, creating it on first use.
        // setWillNotDraw(true) then skips drawing unless insets exist and the target's h is set.
        c4.t_2 insetsLayout = (c4.t_2) target;
        if (insetsLayout.i == null) {
            insetsLayout.i = new Rect();
        }
        ((c4.t_2) target).i.set(insets.leftInset(), insets.topInset(), insets.rightInset(), insets.bottomInset());
        ((c4.t_2) target).setWillNotDraw(!insets.hasSystemWindowInsets() || ((c4.t_2) target).h == null);
        c0_2.k((c4.t_2) target);
        // Returning consumed insets keeps them from being passed on to child views.
        return insets.consumeSystemWindowInsets();
    }

    @Override
    public final void onMapClick(LatLng latLng) {
        // Kind 26 extends an open path on a Find_distance_by_clicking_on_map screen. Kind 28 adds
        // a vertex to an Update_area outline. Any other kind extends an Update_distance path. Each
        // branch drops the tap once isSaved is set and keeps the raw degrees in latitudes and
        // longitudes. Each recomputes the whole length from those lists on every tap rather than
        // adding only the new segment.
        switch (this.kind) {
            case 26:
                if (((Find_distance_by_clicking_on_map) target).isSaved) { return; }
                ++((Find_distance_by_clicking_on_map) target).pointCount;
                // The button is set to GONE and then VISIBLE, which leaves it visible whenever
                // pointCount is at least 1.
                if (((Find_distance_by_clicking_on_map) target).pointCount >= 1) {
                    ((Find_distance_by_clicking_on_map) target).deleteLastButton.setVisibility(View.GONE);
                    ((Find_distance_by_clicking_on_map) target).deleteLastButton.setVisibility(View.VISIBLE);
                } else {
                    ((Find_distance_by_clicking_on_map) target).deleteLastButton.setVisibility(View.GONE);
                }
                if (!((Find_distance_by_clicking_on_map) target).isSaved) {
                    Stack points = ((Find_distance_by_clicking_on_map) target).points;
                    // The first tap has no earlier point, so it gets a marker but no line. Each
                    // later tap joins the stack's top point to the new one, so polylines stays one
                    // entry shorter than markers and points.
                    if (!points.isEmpty()) {
                        shapes.PolylineSpec lineOptions = new shapes.PolylineSpec();
                        lineOptions.color = ((Find_distance_by_clicking_on_map) target).lineColor;
                        lineOptions.width = ((Find_distance_by_clicking_on_map) target).lineWidth;
                        lineOptions.addPoint((LatLng) points.peek());
                        lineOptions.addPoint(latLng);
                        ((Find_distance_by_clicking_on_map) target).polylines.push(((Find_distance_by_clicking_on_map) target).map.addPolyline(lineOptions));
                        // points does not yet include this tap, so the save button appears from
                        // the second tap onward.
                        if (points.size() >= 1) {
                            ((Find_distance_by_clicking_on_map) target).saveButton.setVisibility(View.VISIBLE);
                        } else {
                            ((Find_distance_by_clicking_on_map) target).saveButton.setVisibility(View.GONE);
                        }
                    }
                    shapes.MarkerSpec markerOptions = new shapes.MarkerSpec();
                    markerOptions.setPosition(latLng);
                    markerOptions.enabled = true;
                    markerOptions.icon = Find_distance_by_clicking_on_map.markerIcon;
                    ((Find_distance_by_clicking_on_map) target).markers.push(((Find_distance_by_clicking_on_map) target).map.addMarker(markerOptions));
                    // Pushed only after the line is drawn, so the peek above returned the previous
                    // point.
                    points.push(latLng);
                    ((Find_distance_by_clicking_on_map) target).updateDistanceText();
                }
                ((Find_distance_by_clicking_on_map) target).latitudes.add(latLng.latitude);
                ((Find_distance_by_clicking_on_map) target).longitudes.add(latLng.longitude);
                // Below two points the total is not reset and is only rescaled further down.
                // 0.017453292519943295 is π/180, which turns degrees into radians. Math.min caps
                // the cosine at 1, because rounding for nearly equal points can push it just above
                // 1, where Math.acos returns NaN. Example: taps at (0, 0) and (0, 1) give
                // cos(0.01745). Its arc cosine, 0.01745 rad, times 6371.01 is about 111.195 km.
                if (((Find_distance_by_clicking_on_map) target).points.size() >= 2) {
                    ((Find_distance_by_clicking_on_map) target).startLatRad  = new double[((Find_distance_by_clicking_on_map) target).latitudes.size()];
                    ((Find_distance_by_clicking_on_map) target).endLatRad    = new double[((Find_distance_by_clicking_on_map) target).latitudes.size()];
                    ((Find_distance_by_clicking_on_map) target).startLonRad = new double[((Find_distance_by_clicking_on_map) target).latitudes.size()];
                    ((Find_distance_by_clicking_on_map) target).endLonRad  = new double[((Find_distance_by_clicking_on_map) target).latitudes.size()];
                    ((Find_distance_by_clicking_on_map) target).tapTotalDistance = 0.0;

                    // For every pair of consecutive points compute the spherical law‑of‑cosines distance
                    for (int i = 0; i < ((Find_distance_by_clicking_on_map) target).latitudes.size() - 1; i++) {
                        ((Find_distance_by_clicking_on_map) target).startLatRad[i]  = (Double) ((Find_distance_by_clicking_on_map) target).latitudes.get(i)      * 0.017453292519943295;
                        ((Find_distance_by_clicking_on_map) target).endLatRad[i]  = (Double) ((Find_distance_by_clicking_on_map) target).latitudes.get(i + 1)   * 0.017453292519943295;
                        ((Find_distance_by_clicking_on_map) target).startLonRad[i] = (Double) ((Find_distance_by_clicking_on_map) target).longitudes.get(i)      * 0.017453292519943295;
                        ((Find_distance_by_clicking_on_map) target).endLonRad[i] = (Double) ((Find_distance_by_clicking_on_map) target).longitudes.get(i + 1)   * 0.017453292519943295;

                        ((Find_distance_by_clicking_on_map) target).segmentDistance =
                                Math.acos(Math.min(1.0,
                                        Math.sin(((Find_distance_by_clicking_on_map) target).startLatRad[i]) * Math.sin(((Find_distance_by_clicking_on_map) target).endLatRad[i]) +
                                                Math.cos(((Find_distance_by_clicking_on_map) target).startLatRad[i]) * Math.cos(((Find_distance_by_clicking_on_map) target).endLatRad[i]) *
                                                        Math.cos(((Find_distance_by_clicking_on_map) target).endLonRad[i] - ((Find_distance_by_clicking_on_map) target).startLonRad[i])
                                )) * 6371.01;   // Earth radius in km

                        ((Find_distance_by_clicking_on_map) target).tapTotalDistance += ((Find_distance_by_clicking_on_map) target).segmentDistance;
                    }
                }
                ((Find_distance_by_clicking_on_map) target).scaledDistance = new BigDecimal(((Find_distance_by_clicking_on_map) target).tapTotalDistance).multiply(new BigDecimal(1000))
                        .multiply(new BigDecimal(((Find_distance_by_clicking_on_map) target).unitFactor)).setScale(3, BigDecimal.ROUND_DOWN);
                ((Find_distance_by_clicking_on_map) target).distanceMeters = new BigDecimal(((Find_distance_by_clicking_on_map) target).tapTotalDistance)
                        .multiply(new BigDecimal(1000)).setScale(3, BigDecimal.ROUND_DOWN);
                ((Find_distance_by_clicking_on_map) target).updateDistanceText();
                // The lines above turn the km total into metres by multiplying by 1000, apply
                // unitFactor for the display value and truncate both to three decimals with
                // ROUND_DOWN. A total of 0.0012345 km becomes 1.234 metres, not 1.235.
                break;
            case 28:
                if (((Update_area) target).isSaved) { return; }
                ((Update_area) target).editCount++;
                ((Update_area) target).addPoint(latLng);
                ((Update_area) target).latitudes.add(latLng.latitude);
                ((Update_area) target).longitudes.add(latLng.longitude);
                // Same radian conversion and capped law of cosines as kind 26. Here the loop runs
                // to the last index, so every slot of the four arrays is used.
                if (((Update_area) target).points.size() >= 2) {
                    ((Update_area) target).latRadians = new double[((Update_area) target).latitudes.size()];
                    ((Update_area) target).nextLatRadians = new double[((Update_area) target).latitudes.size()];
                    ((Update_area) target).lngRadians = new double[((Update_area) target).latitudes.size()];
                    ((Update_area) target).nextLngRadians = new double[((Update_area) target).latitudes.size()];
                    ((Update_area) target).tapPerimeterKm = 0.0;
                    // Walks the closed outline: the last point is paired with the first one
                    for (int i = 0; i < ((Update_area) target).latitudes.size(); i++) {
                        ((Update_area) target).latRadians[i] = (Double) ((Update_area) target).latitudes.get(i) * 0.017453292519943295;
                        // When this test fails the else-if holds, because the loop bound keeps i
                        // at or below size-1.
                        if (i < ((Update_area) target).latitudes.size() - 1) {
                            ((Update_area) target).nextLatRadians[i] = (Double) ((Update_area) target).latitudes.get(i + 1) * 0.017453292519943295;
                        } else if (i == ((Update_area) target).latitudes.size() - 1) {
                            ((Update_area) target).nextLatRadians[i] = (Double) ((Update_area) target).latitudes.get(0) * 0.017453292519943295;
                        }
                        ((Update_area) target).lngRadians[i] = (Double) ((Update_area) target).longitudes.get(i) * 0.017453292519943295;
                        if (i < ((Update_area) target).latitudes.size() - 1) {
                            ((Update_area) target).nextLngRadians[i] = (Double) ((Update_area) target).longitudes.get(i + 1) * 0.017453292519943295;
                        } else if (i == ((Update_area) target).latitudes.size() - 1) {
                            ((Update_area) target).nextLngRadians[i] = (Double) ((Update_area) target).longitudes.get(0) * 0.017453292519943295;
                        }
                        ((Update_area) target).tapSegmentKm = (Math.acos(Math.min(1.0,
                                Math.sin(((Update_area) target).latRadians[i]) * Math.sin(((Update_area) target).nextLatRadians[i]) + Math.cos(((Update_area) target).latRadians[i]) * Math.cos(((Update_area) target).nextLatRadians[i]) * Math.cos(((Update_area) target).nextLngRadians[i] - ((Update_area) target).lngRadians[i])
                        ))) * 6371.01;
                        ((Update_area) target).tapPerimeterKm += ((Update_area) target).tapSegmentKm;
                    }
                }
                // With two points the closed walk covers A to B and back, so the display value is
                // halved to the single segment length. From three points up, the full perimeter is
                // used. With one point, neither value changes. Values are converted from km to
                // metres, perimeterValue is also scaled by perimeterFactor, and both are truncated
                // to three decimals.
                if (((Update_area) target).points.size() == 2) {
                    ((Update_area) target).perimeterValue = (((new BigDecimal(((Update_area) target).tapPerimeterKm).multiply((new BigDecimal(1000))))).multiply((new BigDecimal(((Update_area) target).perimeterFactor)))).divide((new BigDecimal(2))).setScale(3, BigDecimal.ROUND_DOWN);
                    ((Update_area) target).perimeterMeters = (((new BigDecimal(((Update_area) target).tapPerimeterKm).multiply((new BigDecimal(1000))))).setScale(3, BigDecimal.ROUND_DOWN));
                } else if (((Update_area) target).points.size() >= 3) {
                    ((Update_area) target).perimeterValue = ((((new BigDecimal(((Update_area) target).tapPerimeterKm).multiply((new BigDecimal(1000)))))).multiply((new BigDecimal(((Update_area) target).perimeterFactor)))).setScale(3, BigDecimal.ROUND_DOWN);
                    ((Update_area) target).perimeterMeters = (((new BigDecimal(((Update_area) target).tapPerimeterKm).multiply((new BigDecimal(1000))))).setScale(3, BigDecimal.ROUND_DOWN));
                }
                ((Update_area) target).updateTextViews();
                break;
            default:
                // editCount counts accepted taps. A saved screen drops the tap before any state
                // changes.
                if (((Update_distance) target).isSaved) { return; }
                ((Update_distance) target).editCount++;
                ((Update_distance) target).addPoint(latLng);
                ((Update_distance) target).latitudes.add(latLng.latitude);
                ((Update_distance) target).longitudes.add(latLng.longitude);
                // Below two points the sum is not reset here, so the displayed values reuse
                // whatever tapTotalDistance already holds.
                if (((Update_distance) target).points.size() >= 2) {
                    ((Update_distance) target).lat1Rad  = new double[((Update_distance) target).latitudes.size()];
                    ((Update_distance) target).lat2Rad  = new double[((Update_distance) target).latitudes.size()];
                    ((Update_distance) target).lon1Rad = new double[((Update_distance) target).latitudes.size()];
                    ((Update_distance) target).lon2Rad = new double[((Update_distance) target).latitudes.size()];
                    ((Update_distance) target).tapTotalDistance = 0.0;
                    // Open path: only j and j+1 are paired, so n points give n-1 summed segments
                    // and the arrays' last slot stays unused.
                    for (int j = 0; j < ((Update_distance) target).latitudes.size() - 1; j++) {
                        ((Update_distance) target).lat1Rad[j]  = (Double) ((Update_distance) target).latitudes.get(j)      * 0.017453292519943295;
                        ((Update_distance) target).lat2Rad[j]  = (Double) ((Update_distance) target).latitudes.get(j + 1)  * 0.017453292519943295;
                        ((Update_distance) target).lon1Rad[j] = (Double) ((Update_distance) target).longitudes.get(j)     * 0.017453292519943295;
                        ((Update_distance) target).lon2Rad[j] = (Double) ((Update_distance) target).longitudes.get(j + 1) * 0.017453292519943295;
                        ((Update_distance) target).segmentDistance =
                                Math.acos(Math.min(1.0,
                                        Math.sin(((Update_distance) target).lat1Rad[j]) * Math.sin(((Update_distance) target).lat2Rad[j]) +
                                                Math.cos(((Update_distance) target).lat1Rad[j]) * Math.cos(((Update_distance) target).lat2Rad[j]) *
                                                        Math.cos(((Update_distance) target).lon2Rad[j] - ((Update_distance) target).lon1Rad[j])
                                )) * 6371.01;   // Earth radius in km

                        ((Update_distance) target).tapTotalDistance += ((Update_distance) target).segmentDistance;
                    }
                }
                ((Update_distance) target).displayDistance = (new BigDecimal(((Update_distance) target).tapTotalDistance)
                        .multiply((new BigDecimal(1000)))).multiply((new BigDecimal(((Update_distance) target).unitFactor))).setScale(3, BigDecimal.ROUND_DOWN);
                ((Update_distance) target).distanceMetres = (new BigDecimal(((Update_distance) target).tapTotalDistance)
                        .multiply((new BigDecimal(1000)))).setScale(3, BigDecimal.ROUND_DOWN);
                ((Update_distance) target).updateDistanceText();
                break;
        }
    }

    public final int getSwipeRange() {
        // Subtracts the target's l and n from the offset m and floors the result at 0. For m =
        // 300, l = 40, n = 20 this gives 240, and any negative result becomes 0.
        return Math.max(0, getViewOffset() - ((SideSheetBehavior) target).l - ((SideSheetBehavior) target).n);
    }

    public final int getViewOffset() {
        return ((SideSheetBehavior<?>) target).m;
    }

    // Returns the stored value for the key and stores the next one, wrapping to 0 after Integer.MAX_VALUE.
    public final int incrementCounter(String key) {
        ((WorkDatabase) target).beginTransaction();
        int currentValue;
        // The read and the write share the outer transaction. setTransactionSuccessful marks it
        // successful and endTransaction ends it, so an exception before the first means neither
        // change is committed.
        try {
            // A missing key reads as 0. A stored long is narrowed to int.
            Long storedValue = ((WorkDatabase) target).preferenceDao().getLongValue(key);
            currentValue = storedValue != null ? storedValue.intValue() : 0;
            // Example: a stored 41 returns 41 and stores 42. No stored value returns 0 and stores
            // 1. Integer.MAX_VALUE returns itself and stores 0.
            int nextValue = currentValue != Integer.MAX_VALUE ? currentValue + 1 : 0;
            PreferenceDao preferenceDao = ((WorkDatabase) target).preferenceDao();
            Preference preference = new Preference(key, nextValue);
            preferenceDao.insertPreference(preference);
            ((WorkDatabase) target).setTransactionSuccessful();
        } finally {
            ((WorkDatabase) target).endTransaction();
        }
        return currentValue;
    }

    // Returns the next job scheduler id; the counter restarts when the id leaves the range 0..maxId.
    public final int nextJobId(int maxId) {
        // Locking on the class object serialises callers across every instance in this process, so
        // two callers cannot both receive the same counter value.
        synchronized (DispatchingCallback.class) {
            int id = incrementCounter("next_job_scheduler_id");
            // Example with maxId 5: incrementCounter returns a stored 6, which fails the range
            // check. The counter is reset to 1, so this call returns 0 and the next returns 1.
            // This reset write runs outside incrementCounter's transaction. A negative stored
            // value is caught here the same way.
            if (id < 0 || id > maxId) {
                PreferenceDao preferenceDao = ((WorkDatabase) target).preferenceDao();
                Preference preference = new Preference("next_job_scheduler_id", 1);
                preferenceDao.insertPreference(preference);
                id = 0;
            }
            return id;
        }
    }

    public final void setMapToolbarEnabled(boolean enabled) {
        try {
            // The boolean is sent as int 1 or 0 under transaction code 18. A RemoteException is
            // rethrown wrapped in RuntimeRemoteException.
            BinderProxy delegate = (mapdelegate.UiSettingsProxy) target;
            Parcel data = delegate.newRequest();
            data.writeInt(enabled ? 1 : 0);
            delegate.send(data, 18);
        } catch (RemoteException e) {
            throw new com.google.android.gms.maps.model.RuntimeRemoteException(e);
        }
    }

    /**
     * Same request pattern as setMapToolbarEnabled, sent under transaction code 1.
     */
    public final void setZoomControlsEnabled(boolean enabled) {
        try {
            BinderProxy delegate = (mapdelegate.UiSettingsProxy) target;
            Parcel data = delegate.newRequest();
            data.writeInt(enabled ? 1 : 0);
            delegate.send(data, 1);
        } catch (RemoteException e) {
            throw new com.google.android.gms.maps.model.RuntimeRemoteException(e);
        }
    }

    /**
     * Same request pattern as setMapToolbarEnabled, sent under transaction code 2.
     */
    public final void setCompassEnabled(boolean enabled) {
        try {
            BinderProxy delegate = (mapdelegate.UiSettingsProxy) target;
            Parcel data = delegate.newRequest();
            data.writeInt(enabled ? 1 : 0);
            delegate.send(data, 2);
        } catch (RemoteException e) {
            throw new com.google.android.gms.maps.model.RuntimeRemoteException(e);
        }
    }

    // Picks the entry whose weight and italic flag are closest to the requested style.
    public static Object findBestMatch(Object[] entries, int searchWeight, readers.ItemStateReader styleExtractor) {
        // Bit 0 of the style picks weight 700 over 400, and bit 1 asks for italic.
        int targetWeight = (searchWeight & 1) == 0 ? 400 : 700;
        boolean targetItalic = (searchWeight & 2) != 0;
        int bestScore = Integer.MAX_VALUE;
        Object best = null;
        for (Object entry : entries) {
            // The weight distance is doubled, so one unit of weight difference outweighs an italic
            // mismatch, which adds only 1. Example: style 3 wants 700 italic. An upright entry of
            // weight 700 scores 1, and an italic entry of weight 600 scores 200.
            int score = Math.abs(styleExtractor.getItemIndex(entry) - targetWeight) * 2 + (styleExtractor.isItemSelected(entry) == targetItalic ? 0 : 1);
            // The strict comparison keeps the earliest entry on a tie. An empty array returns
            // null.
            if (best == null || bestScore > score) {
                best = entry;
                bestScore = score;
            }
        }
        return best;
    }

    public items.ItemInfo findBestFont(int style, items.ItemInfo[] fonts) {
        // A CallbackRouter of kind 4 over this instance supplies the two values that findBestMatch
        // scores for each font.
        return (items.ItemInfo) findBestMatch(fonts, style, new CallbackRouter(4, this));
    }

    /**
     * Writes the stream to a temporary file from p4.f_2.C and loads the Typeface from that path.
     * Once the file exists it is deleted on every path. A failed write or a RuntimeException gives
     * null, while any other throwable propagates after deletion.
     */
    public Typeface createFromInputStream(Context context, InputStream inputStream) {
        File tempFile = p4.f_2.C(context);
        // No temporary file means no font, and there is nothing to delete.
        if (tempFile == null) {
            return null;
        }
        try {
            if (!p4.f_2.r(tempFile, inputStream)) {
                tempFile.delete();
                return null;
            }
            Typeface typeface = Typeface.createFromFile(tempFile.getPath());
            tempFile.delete();
            return typeface;
        } catch (RuntimeException e) {
            tempFile.delete();
            return null;
        } catch (Throwable th) {
            tempFile.delete();
            throw th;
        }
    }

    public Typeface createFromFontFamilyFiles(Context context, items.ItemInfo[] fonts, int style) {
        // The empty check matters: for a non-empty array findBestMatch takes the first entry while
        // best is null, so bestFont is never null below.
        if (fonts.length < 1) {
            return null;
        }
        items.ItemInfo bestFont = findBestFont(style, fonts);
        InputStream inputStream = null;
        try {
            try {
                // An IOException while opening the URI gives null. The finally block still passes
                // the stream to p4.f_2.n, and it is null if opening failed.
                inputStream = context.getContentResolver().openInputStream(bestFont.uri);
                return createFromInputStream(context, inputStream);
            } catch (IOException e) {
                return null;
            }
        } finally {
            p4.f_2.n(inputStream);
        }
    }

    public Typeface createFromResources(Context context, Resources resources, int resourceId, String path, int style) {
        // Same temp-file pattern as createFromInputStream, except the file is filled from the
        // resource id through p4.f_2.q.
        File tempFile = p4.f_2.C(context);
        if (tempFile == null) {
            return null;
        }
        try {
            if (!p4.f_2.q(tempFile, resources, resourceId)) {
                tempFile.delete();
                return null;
            }
            Typeface typeface = Typeface.createFromFile(tempFile.getPath());
            tempFile.delete();
            return typeface;
        } catch (RuntimeException e) {
            tempFile.delete();
            return null;
        } catch (Throwable th) {
            tempFile.delete();
            throw th;
        }
    }

    public Typeface createFromFontInfo(Context context, y.f_2 family, Resources resources, int style) {
        // The closest entry of family.a is chosen through an ObjectHolder of kind 5. Its Typeface
        // is built from entry.f and entry.a, and a successful result is passed to z.h_2.b.b with a
        // key from z.h_2.b.
        google.signature.ObjectHolder styleExtractor = new google.signature.ObjectHolder(5, this);
        y.g_2 entry = (y.g_2) findBestMatch(family.a, style, styleExtractor);
        // An empty family yields no entry and therefore no typeface.
        if (entry == null) {
            return null;
        }
        Typeface typeface = z.h_2.a.createFromResources(context, resources, entry.f, entry.a, style);
        if (typeface != null) {
            z.h_2.b.b(z.h_2.b(resources, entry.f, entry.a, 0, style), typeface);
        }
        // The native handle is read by reflection from Typeface's private native_instance field.
        // If the field is missing or inaccessible, the error is logged and the handle stays 0.
        long nativeInstance = 0;
        if (typeface != null) {
            try {
                Field declaredField = Typeface.class.getDeclaredField("native_instance");
                declaredField.setAccessible(true);
                nativeInstance = ((Number) declaredField.get(typeface)).longValue();
            } catch (IllegalAccessException | NoSuchFieldException e) {
                Log.e("TypefaceCompatBaseImpl", "Could not retrieve font from family.", e);
            }
        }
        // Only a nonzero handle is recorded, mapped to the family in the map created by the kind 4
        // constructor. A null typeface is returned without being recorded.
        if (nativeInstance != 0) {
            ((ConcurrentHashMap<Long, y.f_2>) target).put(Long.valueOf(nativeInstance), family);
        }
        return typeface;
    }

    // Rethrows any throwable unchanged, including checked ones.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type variable is unchecked and erased, so nothing is checked at runtime
        // and the original throwable propagates. The RuntimeException return type lets callers
        // write throw sneakyThrow(e) as a statement.
        throw (T) thrown;
    }
}
