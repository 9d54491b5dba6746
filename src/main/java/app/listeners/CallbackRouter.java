/*
 * A single final class that serves as the callback object for many unrelated interfaces. Each
 * instance holds an integer mode and an untyped target, and most instance methods cast target to
 * the one type they need and act on it. Only onItemsChanged, onMenuItemSelected and navigate read
 * mode; every other method assumes its target type whatever the mode, so whoever creates an
 * instance must pair a matching target with the interface it is registered for, or a
 * ClassCastException follows. The callbacks cover drawer navigation between screens, tap-by-tap
 * perimeter computation on a map, a one-way binder call that completes a task, timing metrics,
 * insets, drawer closing, app set ID error mapping, overlay events and hover scheduling for
 * cascading menus. The hover methods f and k work together through the menu's handler: f posts a
 * delayed action tagged with a menu, and k removes the actions carrying that tag.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.r2_2;
import androidx.drawerlayout.widget.DrawerLayout;

import accessibility.ViewCommand;
import com.google.android.gms.ads.AdRequest;
import ads.BannerSize;
import app.support.DispatchingCallback;
import appset.AppSetClient;
import bars.InsetLayout;
import binders.BinderClient;
import binders.ServiceProxy;
import clients.BoundClient;
import clients.ParcelableRequest;
import clients.ServiceClient;
import errors.ApiError;
import insets.InsetsListener;
import insets.InsetsState;
import items.ItemInfo;
import maps.MapClickListener;
import maps.MapLoadedCallback;
import menus.CascadingPopup;
import menus.DeferredRunnable;
import menus.MenuChangeCallback;
import androidx.appcompat.view.menu.MenuItemImpl;
import menus.MenuModel;
import menus.ShownMenuInfo;
import metrics.MetricsHub;
import overlays.OverlayState;
import readers.ItemStateReader;
import settings.FlagRegistry;
import shapes.PolylineSpec;
import shapes.MarkerSpec;
import tasks.ResultContinuation;
import tasks.TaskResult;
import tasks.TaskSource;

import tasks.Tasks;
import com.google.android.gms.internal.ads.ht0;
import com.google.android.gms.internal.ads.ku0;
import com.google.android.gms.internal.ads.lf;
import com.google.android.gms.internal.ads.me;
import com.google.android.gms.internal.ads.wr;
import binders.BinderProxy;
import com.google.android.gms.internal.ads.zn;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.navigation.NavigationView;
import com.obtatra.advanced_measurement_tool.About;
import com.obtatra.advanced_measurement_tool.Details_of_measurement;
import com.obtatra.advanced_measurement_tool.Display_all_areas;
import com.obtatra.advanced_measurement_tool.Display_all_measurements;
import com.obtatra.advanced_measurement_tool.Find_area_by_clicking_on_map;
import com.obtatra.advanced_measurement_tool.Find_area_in_real_time;
import com.obtatra.advanced_measurement_tool.Find_distance_by_clicking_on_map;
import com.obtatra.advanced_measurement_tool.Find_distance_in_real_time;
import com.obtatra.advanced_measurement_tool.R;
import com.obtatra.advanced_measurement_tool.Settings_preferences;
import com.obtatra.advanced_measurement_tool.Update_area;
import com.obtatra.advanced_measurement_tool.Update_distance;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The class and both of its fields are final, so an instance's behaviour is set at construction.
 * Registering one instance for several of these interfaces works only if its target suits each
 * method that is actually called on it.
 */
public final class CallbackRouter
        implements r2_2, MenuChangeCallback, ItemStateReader, ViewCommand, ht0, ClientCall, ResultContinuation,
        InsetsListener, NavigationView.OnNavigationItemSelectedListener, MapClickListener, MapLoadedCallback
{

    /**
     * Picks a branch in the three methods that switch on it. The values handled there are 2, 3,
     * 19, 21, 23, 24 and 25, and any other value takes the default branch of each switch.
     */
    public final int mode;
    /**
     * The object each method works on, cast at the point of use and never reassigned. sendParcel
     * is the only method that accepts a null target, which it writes as an absent-request marker.
     * Elsewhere a null target throws NullPointerException wherever it is dereferenced.
     */
    public final Object target;

    // The argument is ignored; this constructor always selects mode 8 with an empty map as target.
    public CallbackRouter(int mode) {
        this.mode = 8;
        target = new HashMap();
    }

    /**
     * Starts a banner load for the given request and callback. The size is always
     * BannerSize.BANNER, and a flag check decides whether the work is handed off or done right
     * here. me.a(context) runs before either flag is read.
     */
    public static void loadBanner(Context context, AdRequest adRequest, Object adLoadCallback) {
        BannerSize adSize = BannerSize.BANNER;

        me.a(context);
        // The handed-off path is taken only when both flag reads come out true. If either is
        // false, the direct path below runs.
        if (((Boolean) lf.j.l()).booleanValue()
                && ((Boolean) FlagRegistry.instance.flags.get(me.K8)).booleanValue()) {
            // Passes the same context, size, request and callback to a DeferredRunnable, along
            // with the extra arguments 8 and 0, and gives it to wr.b.execute instead of running
            // the load in this method.
            wr.b.execute(new DeferredRunnable(context, adSize, adRequest, adLoadCallback, 8, 0));
        } else {
            // Runs on the calling thread. zn receives the request's internalRequest field rather
            // than the AdRequest itself, and k is then called with the callback.
            new zn(context, adSize, adRequest.internalRequest, 0).k(adLoadCallback);
        }
    }

    /**
     * Sends the request held in target over a one-way binder transaction, then completes the task
     * from response. Checked exceptions from the binder call leave through rethrowUnchecked
     * unwrapped, and the task is then left incomplete.
     */
    @Override
    public final void sendParcel(BoundClient callback, Object response) {

        // These casts set the contract: callback must be a ServiceClient that is also a
        // BinderClient, target a ParcelableRequest or null, and response a TaskSource whose task
        // receives the result.
        ServiceClient client = (ServiceClient) callback;
        ParcelableRequest request = (ParcelableRequest) this.target;
        TaskSource task = (TaskSource) response;

        try {
            // getService's result is cast to ServiceProxy, and only its descriptor and binder
            // fields are used after that.
            BinderProxy remoteService = (ServiceProxy) ((BinderClient) client).getService();
            Parcel data = Parcel.obtain();
            // The interface token goes first so the receiving side can check it before it reads
            // any payload.
            data.writeInterfaceToken(remoteService.descriptor);
            // A leading int tells whether a request follows: 0 means none, while 1 is followed by
            // the request's own fields. The receiver must read the same layout in the same order.
            if (request == null) {
                data.writeInt(0);
            } else {
                data.writeInt(1);
                request.writeToParcel(data, 0);
            }
            try {
                // The one-way call returns without waiting for the remote side and produces no
                // reply, so the reply parcel is null.
                remoteService.binder.transact(1, data, null, IBinder.FLAG_ONEWAY);
            } finally {
                // Recycling inside finally returns the parcel to the pool even when transact
                // throws.
                data.recycle();
            }
            // Reached only after transact returns, so the task completes with a null result only
            // once the call has been handed to the binder. If anything above throws, setResult is
            // never reached.
            task.task.setResult(null);

        } catch (Throwable ex) {
            // rethrowUnchecked never returns normally. The throw keyword is only there so the
            // compiler treats this path as ending.
            throw rethrowUnchecked(ex);
        }
    }

    @Override
    public final void onItemsChanged(MenuModel menu) {

        int i = this.mode;
        Object t = this.target;

        // Mode 2 (an ActionMenuView) and mode 3 (a Toolbar, which only reads its overflow state and
        // falls into default) do nothing more: the library keeps the callbacks they forwarded to
        // private. Other modes ignore the call.
        switch (i) {
            case 2:
                return;
            case 3:
                Toolbar toolbar = (Toolbar) t;
                boolean hasOverflowMenu = toolbar.isOverflowMenuShowing();
            default:
                return;
        }
    }

    // Reports the time elapsed since startTime.
    @Override
    public final void c(int eventCategory, long startTime) {
        ((MetricsHub) this.target).recorder.recordDuration(eventCategory, System.currentTimeMillis() - startTime);
    }

    /**
     * Requires a Details_of_measurement target whose progressDialog has already been created. A
     * null dialog throws NullPointerException here instead of being skipped.
     */
    @Override
    public final void dismissDialog() {
        ((Details_of_measurement) this.target).progressDialog.dismiss();
    }

    /**
     * Copies three of the four insets into the layout and asks it to recompute its margins. It
     * returns the insets as received, passing them on without changing them.
     */
    @Override
    public final InsetsState onApplyInsets(View v, InsetsState insets) {
        InsetLayout tooltip = (InsetLayout) this.target;
        // Only the left, right and bottom insets are copied. The layout's topInset, if it has one,
        // keeps whatever value it held.
        tooltip.leftInset = insets.leftInset();
        tooltip.rightInset = insets.rightInset();
        tooltip.bottomInset = insets.bottomInset();
        // Called after all three fields are set, so the margin update sees one consistent set of
        // values.
        tooltip.updateMargins();

        return insets;
    }


    /* Display appropriate activity when the corresponding navigation drawer item is clicked */
    @Override
    public final boolean onNavigationItemSelected(MenuItem item) { navigate(item); return false; }
    /**
     * For a known item id, this starts the chosen screen with NEW_TASK and CLEAR_TOP and then
     * finishes the current screen. exit finishes the task instead, and any other id returns with
     * no change. onNavigationItemSelected returns false after this, so the drawer does not mark
     * the tapped item as selected.
     */
    public final void navigate(MenuItem item) {

        Object screen = this.target;

        Intent intent;

        // mode sets the class target is cast to: 19 About, 21 Display_all_measurements, 23
        // Find_distance_by_clicking_on_map, 24 Find_distance_in_real_time, 25 Update_area, and any
        // other mode Update_distance. A mismatch throws ClassCastException at the first cast
        // reached.
        switch (mode) {
            case 19:
                switch (item.getItemId()) {
                    // Choosing the current screen's own entry still builds an intent for that same
                    // class. It is then handled like any other destination: started, then the
                    // current instance is finished.
                    case R.id.about:
                        intent = new Intent((About) screen,
                                About.class);
                        break;
                    case R.id.display_all_areas:
                        intent = new Intent((About) screen,
                                Display_all_areas.class);
                        break;
                    case R.id.display_all_distances:
                        intent =
                                new Intent((About) screen,
                                        Display_all_measurements.class);
                        break;
                    // exit skips the start-then-finish pair. finishAndRemoveTask finishes the
                    // activities in this task and removes the task from the recent tasks list.
                    case R.id.exit:
                        ((About) screen).finishAndRemoveTask();
                        return;
                    case R.id.find_area_by_clicking_on_map:
                        intent =
                                new Intent((About) screen,
                                        Find_area_by_clicking_on_map.class);
                        break;
                    case R.id.find_area_in_real_time:
                        intent = new Intent((About) screen,
                                Find_area_in_real_time.class);
                        break;
                    case R.id.find_distance_by_clicking_on_map:
                        intent =
                                new Intent((About) screen,
                                        Find_distance_by_clicking_on_map.class);
                        break;
                    case R.id.find_distance_in_real_time:
                        intent =
                                new Intent((About) screen,
                                        Find_distance_in_real_time.class);
                        break;
                    case R.id.settings:
                        intent =
                                new Intent((About) screen,
                                        Settings_preferences.class);
                        break;
                    // Unknown ids return before any intent is built, so the current screen stays
                    // open and nothing is started.
                    default:
                        return;
                }
                // CLEAR_TOP closes any screens above an existing instance of the destination in
                // its task. finish then closes the current screen, so Back does not return to it.
                intent.setFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK
                                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                ((About) screen)
                        .startActivity(intent);
                ((About) screen).finish();
                return;
            // This default sits before case 21 but still catches only modes that no case lists.
            // For those modes the target must be an Update_distance.
            default:
                switch (item.getItemId()) {
                    case R.id.about:
                        intent =
                                new Intent((Update_distance) screen,
                                        About.class);
                        break;
                    case R.id.display_all_areas:
                        intent =
                                new Intent((Update_distance) screen,
                                        Display_all_areas.class);
                        break;
                    case R.id.display_all_distances:
                        intent =
                                new Intent((Update_distance) screen,
                                        Display_all_measurements.class);
                        break;
                    case R.id.exit:
                        ((Update_distance) screen)
                                .finishAndRemoveTask();
                        return;
                    case R.id.find_area_by_clicking_on_map:
                        intent =
                                new Intent((Update_distance) screen,
                                        Find_area_by_clicking_on_map.class);
                        break;
                    case R.id.find_area_in_real_time:
                        intent =
                                new Intent((Update_distance) screen,
                                        Find_area_in_real_time.class);
                        break;
                    case R.id.find_distance_by_clicking_on_map:
                        intent =
                                new Intent((Update_distance) screen,
                                        Find_distance_by_clicking_on_map.class);
                        break;
                    case R.id.find_distance_in_real_time:
                        intent =
                                new Intent((Update_distance) screen,
                                        Find_distance_in_real_time.class);
                        break;
                    case R.id.settings:
                        intent =
                                new Intent((Update_distance) screen,
                                        Settings_preferences.class);
                        break;
                    default:
                        return;
                }
                intent.setFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK
                                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                ((Update_distance) screen)
                        .startActivity(intent);
                ((Update_distance) screen).finish();
                return;
            case 21:
                switch (item.getItemId()) {
                    case R.id.about:
                        intent =
                                new Intent((Display_all_measurements)
                                        screen,
                                        About.class);
                        break;
                    case R.id.display_all_areas:
                        intent =
                                new Intent((Display_all_measurements)
                                        screen,
                                        Display_all_areas.class);
                        break;
                    case R.id.display_all_distances:
                        intent =
                                new Intent((Display_all_measurements)
                                        screen,
                                        Display_all_measurements.class);
                        break;
                    case R.id.exit:
                        ((Display_all_measurements)
                                screen).finishAndRemoveTask();
                        return;
                    case R.id.find_area_by_clicking_on_map:
                        intent =
                                new Intent((Display_all_measurements)
                                        screen,
                                        Find_area_by_clicking_on_map.class);
                        break;
                    case R.id.find_area_in_real_time:
                        intent =
                                new Intent((Display_all_measurements)
                                        screen,
                                        Find_area_in_real_time.class);
                        break;
                    case R.id.find_distance_by_clicking_on_map:
                        intent =
                                new Intent((Display_all_measurements)
                                        screen,
                                        Find_distance_by_clicking_on_map.class);
                        break;
                    case R.id.find_distance_in_real_time:
                        intent =
                                new Intent((Display_all_measurements)
                                        screen,
                                        Find_distance_in_real_time.class);
                        break;
                    case R.id.settings:
                        intent =
                                new Intent((Display_all_measurements)
                                        screen,
                                        Settings_preferences.class);
                        break;
                    default:
                        return;
                }
                intent.setFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK
                                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                ((Display_all_measurements)
                        screen)
                        .startActivity(intent);
                ((Display_all_measurements)
                        screen).finish();
                return;
            case 23:
                switch (item.getItemId()) {
                    case R.id.about:
                        intent =
                                new Intent(
                                        (Find_distance_by_clicking_on_map)
                                                screen,
                                        About.class);
                        break;
                    case R.id.display_all_areas:
                        intent =
                                new Intent(
                                        (Find_distance_by_clicking_on_map)
                                                screen,
                                        Display_all_areas.class);
                        break;
                    case R.id.display_all_distances:
                        intent =
                                new Intent(
                                        (Find_distance_by_clicking_on_map)
                                                screen,
                                        Display_all_measurements.class);
                        break;
                    case R.id.exit:
                        ((Find_distance_by_clicking_on_map)
                                screen).finishAndRemoveTask();
                        return;
                    case R.id.find_area_by_clicking_on_map:
                        intent =
                                new Intent(
                                        (Find_distance_by_clicking_on_map)
                                                screen,
                                        Find_area_by_clicking_on_map.class);
                        break;
                    case R.id.find_area_in_real_time:
                        intent =
                                new Intent(
                                        (Find_distance_by_clicking_on_map)
                                                screen,
                                        Find_area_in_real_time.class);
                        break;
                    case R.id.find_distance_by_clicking_on_map:
                        intent =
                                new Intent(
                                        (Find_distance_by_clicking_on_map)
                                                screen,
                                        Find_distance_by_clicking_on_map.class);
                        break;
                    case R.id.find_distance_in_real_time:
                        intent =
                                new Intent(
                                        (Find_distance_by_clicking_on_map)
                                                screen,
                                        Find_distance_in_real_time.class);
                        break;
                    case R.id.settings:
                        intent =
                                new Intent(
                                        (Find_distance_by_clicking_on_map)
                                                screen,
                                        Settings_preferences.class);
                        break;
                    default:
                        return;
                }
                intent.setFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK
                                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                ((Find_distance_by_clicking_on_map)
                        screen)
                        .startActivity(intent);
                ((Find_distance_by_clicking_on_map)
                        screen).finish();
                return;
            case 24:
                switch (item.getItemId()) {
                    case R.id.about:
                        intent =
                                new Intent((Find_distance_in_real_time) screen,
                                        About.class);
                        break;
                    case R.id.display_all_areas:
                        intent =
                                new Intent((Find_distance_in_real_time) screen,
                                        Display_all_areas.class);
                        break;
                    case R.id.display_all_distances:
                        intent =
                                new Intent((Find_distance_in_real_time) screen,
                                        Display_all_measurements.class);
                        break;
                    case R.id.exit:
                        ((Find_distance_in_real_time) screen).finishAndRemoveTask();
                        return;
                    case R.id.find_area_by_clicking_on_map:
                        intent =
                                new Intent((Find_distance_in_real_time) screen,
                                        Find_area_by_clicking_on_map.class);
                        break;
                    case R.id.find_area_in_real_time:
                        intent =
                                new Intent((Find_distance_in_real_time) screen,
                                        Find_area_in_real_time.class);
                        break;
                    case R.id.find_distance_by_clicking_on_map:
                        intent =
                                new Intent((Find_distance_in_real_time) screen,
                                        Find_distance_by_clicking_on_map.class);
                        break;
                    case R.id.find_distance_in_real_time:
                        intent =
                                new Intent((Find_distance_in_real_time) screen,
                                        Find_distance_in_real_time.class);
                        break;
                    case R.id.settings:
                        intent =
                                new Intent((Find_distance_in_real_time) screen,
                                        Settings_preferences.class);
                        break;
                    default:
                        return;
                }
                intent.setFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK
                                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                ((Find_distance_in_real_time) screen)
                        .startActivity(intent);
                ((Find_distance_in_real_time) screen).finish();
                return;
            // Case 25 has no closing return. After finish it leaves the switch, which is also the
            // end of the method.
            case 25:
                switch (item.getItemId()) {
                    case R.id.about:
                        intent =
                                new Intent((Update_area) screen,
                                        About.class);
                        break;
                    case R.id.display_all_areas:
                        intent =
                                new Intent((Update_area) screen,
                                        Display_all_areas.class);
                        break;
                    case R.id.display_all_distances:
                        intent =
                                new Intent((Update_area) screen,
                                        Display_all_measurements.class);
                        break;
                    case R.id.exit:
                        ((Update_area) screen).finishAndRemoveTask();
                        return;
                    case R.id.find_area_by_clicking_on_map:
                        intent =
                                new Intent((Update_area) screen,
                                        Find_area_by_clicking_on_map.class);
                        break;
                    case R.id.find_area_in_real_time:
                        intent =
                                new Intent((Update_area) screen,
                                        Find_area_in_real_time.class);
                        break;
                    case R.id.find_distance_by_clicking_on_map:
                        intent =
                                new Intent((Update_area) screen,
                                        Find_distance_by_clicking_on_map.class);
                        break;
                    case R.id.find_distance_in_real_time:
                        intent =
                                new Intent((Update_area) screen,
                                        Find_distance_in_real_time.class);
                        break;
                    case R.id.settings:
                        intent =
                                new Intent((Update_area) screen,
                                        Settings_preferences.class);
                        break;
                    default:
                        return;
                }
                intent.setFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK
                                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                ((Update_area) screen)
                        .startActivity(intent);
                ((Update_area) screen).finish();
        }

    }

    /**
     * Lock mode 2 is DrawerLayout.LOCK_MODE_LOCKED_OPEN, so a drawer locked open stays open. The
     * method returns true only when closeDrawer was called. For example, an open drawer in lock
     * mode 0 is closed and gives true, while a closed drawer gives false because isDrawerOpen is
     * checked first and the lock mode is never read.
     */
    @Override
    public final boolean closeDrawerView(View view) {
        DrawerLayout drawer = (DrawerLayout) this.target;

        if (drawer.isDrawerOpen(view) && drawer.getDrawerLockMode(view) != 2) {
            drawer.closeDrawer(view);
            return true;
        }
        return false;
    }

    @Override
    public final Object onAppSetIdResult(TaskResult task) {

        // The cast happens before the outcome is checked, so a wrong target throws even for a task
        // that succeeded.
        AppSetClient client = (AppSetClient) this.target;

        // Successful and canceled tasks are returned unchanged; only failures are mapped.
        if (task.isSuccessful() || task.canceled) {
            return task;
        } else {
            Exception exception = task.getError();
            // Failures whose error is not an ApiError, and ApiError codes not listed below, end at
            // the final return with the incoming failed task.
            if (exception instanceof ApiError) {
                switch (((ApiError) exception).status.statusCode) {
                    // Code 15 is replaced by a new failed task carrying a plain Exception with the
                    // timeout message. The ApiError and its status are dropped.
                    case 15:
                        return Tasks.forException(
                                new Exception(
                                        "The operation to get app set ID timed out. Please "
                                                + "try again later."));
                    // These four codes retry through the fallback client. Its task is returned in
                    // place of this one, and its outcome is not passed through this mapping again.
                    case 17:
                    case 43001:
                    case 43002:
                    case 43003:
                        return client.fallbackClient.fetch();
                    // Code 43000 is replaced by a new failed task with the internal-error message,
                    // and the ApiError is dropped.
                    case 43000:
                        return Tasks.forException(
                                new Exception(
                                        "Failed to get app set ID due to an internal error. "
                                                + "Please try again later."));
                }
            }
        }

        return task;
    }

    // Reports the time elapsed since startTime together with the given message.
    @Override
    public final void j(int eventCategory, long startTime, String eventName) {
        ((MetricsHub) this.target).recorder.recordEvent(eventCategory,
                System.currentTimeMillis() - startTime, null, null, eventName);
    }

    /**
     * Returns false in every mode, whatever the menu or item, and reads target only in mode 3.
     */
    @Override
    public final boolean onMenuItemSelected(MenuModel menu, MenuItem menuItem) {
        int i = this.mode;
        Object t = this.target;
        switch (i) {
            case 2:
                // Mode 2 (an ActionMenuView) has no public listener to reach.
                return false;
            case 3:
                ((Toolbar) t).getClass();
                return false;
            default:
                // Any other mode (a NavigationView target) cannot reach its listener, which the
                // library keeps package-private.
                return false;
        }
    }

    /**
     * Adds the tapped point to the shape being drawn unless it is saved. It draws a line from the
     * previous point and a marker at the new one, pushes both onto their stacks, and recomputes
     * the closed perimeter over every point. The stacks keep tap order with the newest point on
     * top, which the line drawing relies on through peek.
     */
    @Override
    public final void onMapClick(LatLng latLng) {
        Find_area_by_clicking_on_map activity = ((Find_area_by_clicking_on_map) this.target);
        // Once isSaved is true, taps change nothing. No point, line, list entry or total is added.
        if (!activity.isSaved) {
            if (++activity.pointCount >= 1) {
                activity.deleteLastPointFab.setVisibility(View.GONE);
                activity.deleteLastPointFab.setVisibility(View.VISIBLE);
            } else {
                activity.deleteLastPointFab.setVisibility(View.GONE);
            }
            if (!activity.isSaved) {
                // The first point has no predecessor, so no line is drawn and saveFab is left as
                // it was.
                if (!activity.latLngStack.isEmpty()) {
                    PolylineSpec lineOptions = new PolylineSpec();
                    lineOptions.color = activity.lineColor;
                    lineOptions.width = activity.lineWidth;
                    // peek reads the previous point before this tap is pushed further down, so the
                    // line joins the last point to the new one.
                    lineOptions.addPoint((LatLng) activity.latLngStack.peek());
                    lineOptions.addPoint(latLng);
                    activity.polylineStack.push(activity.map.addPolyline(lineOptions));
                    // The size is read before this tap is pushed, so saveFab shows from the third
                    // point on. The second tap sees size 1 and hides it; the third sees 2 and
                    // shows it.
                    if (activity.latLngStack.size() >= 2) {
                        activity.saveFab.setVisibility(View.VISIBLE);
                    } else {
                        activity.saveFab.setVisibility(View.GONE);
                    }
                }
                MarkerSpec pointOptions = new MarkerSpec();
                pointOptions.setPosition(latLng);
                pointOptions.enabled = true;
                // Every marker uses the shared static markerIcon, so all points look the same.
                pointOptions.icon = Find_area_by_clicking_on_map.markerIcon;
                activity.markerStack.push(activity.map.addMarker(pointOptions));
                activity.latLngStack.push(latLng);
                // This refresh runs before the totals are recomputed, so it shows the previous
                // perimeter. The call at the end shows the new one.
                activity.updateResultViews();
            }
            // The coordinates also go into parallel latitude and longitude lists. The perimeter
            // loop reads these by index, so the two lists must stay the same length.
            activity.latitudeList.add(latLng.latitude);
            activity.longitudeList.add(latLng.longitude);
            // Sum of great-circle distances (km) between consecutive points, closing back to the first one.
            if (activity.latLngStack.size() >= 2) {
                // The arrays are rebuilt and tapPerimeterKm is reset to 0 on every click, so the
                // total is recomputed over all points rather than added to. The cost of each click
                // grows linearly with the point count.
                activity.latRadians = new double[activity.latitudeList.size()];
                activity.nextLatRadians = new double[activity.latitudeList.size()];
                activity.lngRadians = new double[activity.latitudeList.size()];
                activity.nextLngRadians = new double[activity.latitudeList.size()];
                activity.tapPerimeterKm = 0.0;
                // Each point i is paired with point i+1, and the last point with point 0, so the
                // sum runs once around the closed ring. For three points A, B and C, the loop adds
                // AB, BC and CA.
                for (int i = 0; i < activity.latitudeList.size(); i++) {
                    // 0.017453292519943295 is π/180, which converts the stored degrees to radians.
                    // The same factor is applied to every coordinate below.
                    activity.latRadians[i] = activity.latitudeList.get(i) * 0.017453292519943295;
                    if (i < activity.latitudeList.size() - 1) {
                        activity.nextLatRadians[i] = activity.latitudeList.get(i + 1) * 0.017453292519943295;
                    } else if (i == activity.latitudeList.size() - 1) {
                        // The last point pairs with the first, which closes the ring.
                        activity.nextLatRadians[i] = activity.latitudeList.get(0) * 0.017453292519943295;
                    }
                    activity.lngRadians[i] = activity.longitudeList.get(i) * 0.017453292519943295;
                    if (i < activity.latitudeList.size() - 1) {
                        activity.nextLngRadians[i] = activity.longitudeList.get(i + 1) * 0.017453292519943295;
                    } else if (i == activity.latitudeList.size() - 1) {
                        activity.nextLngRadians[i] = activity.longitudeList.get(0) * 0.017453292519943295;
                    }
                    // This is the spherical law of cosines with a radius of 6371.01 km. Math.min
                    // caps the cosine at 1 because rounding can push it just above 1 for identical
                    // or very close points, and acos of such a value is NaN. For example, two
                    // equator points one degree of longitude apart give acos(cos 0.0174533) =
                    // 0.0174533 rad, about 111.195 km per leg.
                    activity.tapPerimeterKm += 6371.01 * Math.acos(Math.min(1.0,
                            Math.sin(activity.latRadians[i]) * Math.sin(activity.nextLatRadians[i])
                                    + Math.cos(activity.latRadians[i]) * Math.cos(activity.nextLatRadians[i])
                                    * Math.cos(activity.nextLngRadians[i] - activity.lngRadians[i])));
                }
            }
            if (activity.latLngStack.size() == 2) {
                // With exactly two points the loop above adds A to B and B back to A, so the sum
                // is twice the single segment and halving gives that segment. Example: points 1.5
                // km apart give tapPerimeterKm 3.0, times 1000 is 3000, halved is 1500 metres, then
                // scaled by perimeterFactor and cut to three decimals. Dividing a binary-derived
                // BigDecimal by 2 always terminates, so this divide never throws.
                activity.perimeterValue =
                        new BigDecimal(activity.tapPerimeterKm).multiply(new BigDecimal(1000))
                                .multiply(new BigDecimal(activity.perimeterFactor)).divide(new BigDecimal(2)).setScale(3,
                                BigDecimal.ROUND_DOWN);
                // perimeterMeters takes the loop length in metres, neither halved nor multiplied
                // by perimeterFactor, cut to three decimals.
                activity.perimeterMeters = new BigDecimal(activity.tapPerimeterKm).multiply(new BigDecimal(1000)).setScale(3,
                        BigDecimal.ROUND_DOWN);
            } else if (activity.latLngStack.size() >= 3) {
                // With three or more points the closed loop is the perimeter itself, so there is
                // no halving: km × 1000 × perimeterFactor. ROUND_DOWN truncates toward zero, so
                // 1234.56789 becomes 1234.567.
                activity.perimeterValue =
                        new BigDecimal(activity.tapPerimeterKm).multiply(new BigDecimal(1000))
                                .multiply(new BigDecimal(activity.perimeterFactor)).setScale(3,
                                BigDecimal.ROUND_DOWN);
                // The same loop length in metres without perimeterFactor. new BigDecimal(double)
                // keeps the double's full binary expansion, and setScale then cuts it to three
                // decimals.
                activity.perimeterMeters = new BigDecimal(activity.tapPerimeterKm).multiply(new BigDecimal(1000)).setScale(3,
                        BigDecimal.ROUND_DOWN);
            }
            // Runs after the totals are set, so the views show this tap's perimeter. With a single
            // point neither branch above runs, and both totals keep whatever values they held.
            activity.updateResultViews();
        }
    }

    /**
     * Both item readers ignore mode and target and only cast the given item to ItemInfo. Any other
     * type throws ClassCastException, and the stored index is returned without a range check.
     */
    @Override
    public final int getItemIndex(Object item) {
        return ((ItemInfo) item).index;
    }

    @Override
    public final boolean isItemSelected(Object item) {
        return ((ItemInfo) item).selected;
    }

    /**
     * Updates the overlay state from the event and sends the matching event name. The event's a
     * value selects the action and its b string may become the pending id. The target must be an
     * OverlayState.
     */
    public final void onOverlayEvent(ku0 event) {
        String str = event.b;
        OverlayState layerMetadata = (OverlayState) this.target;

        // A non-empty b replaces pendingId unless the me.R8 flag reads true; null or empty strings
        // leave it alone. This runs before the switch, so for 8157 an id stored here is cleared
        // again at once.
        if (!TextUtils.isEmpty(str) && !((Boolean) FlagRegistry.instance.flags.get(me.R8)).booleanValue()) {
            layerMetadata.pendingId = str;
        }

        // Codes not listed here do nothing beyond the pendingId update above.
        switch (event.a) {
            case 8152:
                layerMetadata.sendEvent("onLMDOverlayOpened");
                return;
            case 8153:
                layerMetadata.sendEvent("onLMDOverlayClicked");
                return;
            case 8155:
                layerMetadata.sendEvent("onLMDOverlayClose");
                return;
            case 8157:
                // 8157 clears the pending id, the pending data and the open flag without sending
                // any event.
                layerMetadata.pendingId = null;
                layerMetadata.pendingData = null;
                layerMetadata.open = false;
                return;
            case 8160:
            case 8161:
            case 8162:
                // The three failure codes share one event name and pass the code itself as the
                // error parameter. For example, 8161 sends error "8161".
                HashMap hashMap = new HashMap();
                hashMap.put("error", String.valueOf(event.a));
                layerMetadata.sendEventWithParams("onLMDOverlayFailedToOpen", hashMap);
                return;
            default:
        }
    }

    /**
     * Stores both values as given, with no checks. A null or mismatched target is accepted here
     * and fails only when a method casts or dereferences it.
     */
    public CallbackRouter(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    // Schedules the hover action for the menu shown after the hovered one, 200 ms from now.
    @Override
    public final void f(MenuModel menu, MenuItemImpl menuItem) {

        // The target must be a CascadingPopup. Its hoverHandler and showingMenus are the only
        // parts used here.
        CascadingPopup menuBuilder = (CascadingPopup) this.target;

        // A null token removes every pending callback and message on this handler, not just this
        // menu's. Earlier hover actions for any menu are therefore dropped before a new one is
        // considered.
        menuBuilder.hoverHandler.removeCallbacksAndMessages(null);

        ShownMenuInfo nextMenuDescriptor = null;
        int startIndex = -1;

        // A linear search by identity (==), not equals, for the hovered menu among the menus
        // currently shown.
        for (int i = 0, number = menuBuilder.showingMenus.size(); i < number; i++) {
            if (menu == ((ShownMenuInfo) menuBuilder.showingMenus.get(i)).menu) {
                startIndex = i;
                break;
            }
        }

        // A menu that is not shown schedules nothing, though the clearing above has already
        // happened.
        if (startIndex == -1) {
            return;
        }

        int nextIndex = startIndex + 1;

        // When the hovered menu is the last one shown, the descriptor stays null and is passed to
        // the runnable as null.
        if (nextIndex < menuBuilder.showingMenus.size()) {
            nextMenuDescriptor = (ShownMenuInfo) menuBuilder.showingMenus.get(nextIndex);
        }

        // The menu is used as the token, which lets k cancel just this menu's pending action. The
        // time comes from uptimeMillis because that is the clock postAtTime compares against.
        menuBuilder.hoverHandler.postAtTime(
                new DeferredRunnable(this, nextMenuDescriptor, menuItem, menu, 0),
                menu, SystemClock.uptimeMillis() + 200);
    }

    /**
     * Removes only the callbacks posted with this menu as token, such as the one f schedules.
     * Actions tagged with other menus stay pending.
     */
    @Override
    public final void k(MenuModel menu, MenuItem menuItem) {
        ((CascadingPopup) this.target).hoverHandler.removeCallbacksAndMessages(menu);
    }

    /**
     * The cast to the type variable is erased, so any Throwable, checked ones included, is thrown
     * as is and not wrapped. The RuntimeException return type lets callers write throw
     * rethrowUnchecked(ex) so the compiler sees the path end.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }
}
