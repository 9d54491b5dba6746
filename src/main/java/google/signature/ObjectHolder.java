/*
 * Routes many unrelated callbacks through one class, where kind decides how the single target
 * object is cast and used. Most methods cast target straight to the type they need, such as
 * ContentInfo for kind 6, a big-endian ByteBuffer for kind 9, an activity for the navigation and
 * dialog callbacks, or what the int constructor builds. A mismatched pairing throws
 * ClassCastException. Static helpers keep one shared instance from the application context and
 * check a package's single signing certificate against known GoogleCertificate values.
 */
package google.signature;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.i1_2;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.internal.ads.e01;
import com.google.android.gms.internal.ads.ls;
import com.google.android.gms.internal.ads.nz0;
import com.google.android.gms.internal.ads.s5;
import com.google.android.gms.internal.ads.u5;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.obtatra.advanced_measurement_tool.About;
import com.obtatra.advanced_measurement_tool.Details_of_area;
import com.obtatra.advanced_measurement_tool.Details_of_measurement;
import com.obtatra.advanced_measurement_tool.Display_all_areas;
import com.obtatra.advanced_measurement_tool.Display_all_measurements;
import com.obtatra.advanced_measurement_tool.Find_area_by_clicking_on_map;
import com.obtatra.advanced_measurement_tool.Find_area_in_real_time;
import com.obtatra.advanced_measurement_tool.Find_distance_by_clicking_on_map;
import com.obtatra.advanced_measurement_tool.Find_distance_in_real_time;
import com.obtatra.advanced_measurement_tool.R;
import com.obtatra.advanced_measurement_tool.Settings_preferences;

import f2.c2_2;

import insets.InsetsState;
import h0.c0_2;
import h0.d0_2;
import insets.InsetsListener;
import h0.v0_2;

import accessibility.ViewCommand;

import java.lang.reflect.InvocationTargetException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.LinkedList;
import java.util.WeakHashMap;

public class ObjectHolder implements i1_2, InsetsListener, readers.ItemStateReader, h0.g_2, s5, nz0, v2.d_2, v2.b_2,
		ViewCommand, maps.MapLoadedCallback, com.google.android.material.navigation.NavigationView.OnNavigationItemSelectedListener {

	/**
	 * Shared instance, null until initialize first runs; written only under the class lock.
	 */
	public static ObjectHolder instance;

	/**
	 * Fixed by the constructor: 0 for Context, 6 for ContentInfo, 9 for ByteBuffer, 20 for b3.a_2,
	 * and any caller-chosen value for the int constructors.
	 */
	public final int kind;

	/**
	 * Nothing checks that the runtime type of this object fits kind, so that pairing is the
	 * caller's job.
	 */
	public final Object target;

	// 12: async main-thread Handler, 13: ad request builder with the emulator test device,
	// anything else: accessibility node provider.
	public ObjectHolder(int kind) {
		this.kind = kind;
		if (kind != 12) {
			if (kind != 13) {
				this.target = Build.VERSION.SDK_INT >= 26 ? new i0.l_2(this) : new i0.k_2(this);
				return;
			}
			c2_2 adRequest = new c2_2();
			this.target = adRequest;
			// This id string stays in the builder's d collection until setEmulatorExtras sees a
			// true _emulatorLiveAds flag.
			adRequest.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
			return;
		}
		Looper mainLooper = Looper.getMainLooper();
		Handler handler;
		// Handler.createAsync only exists from API 28; below that the three-argument Handler
		// constructor is reached by reflection with the async argument set to true.
		if (Build.VERSION.SDK_INT >= 28) {
			handler = Handler.createAsync(mainLooper);
		} else {
			try {
				handler = (Handler) Handler.class
						.getDeclaredConstructor(Looper.class, Handler.Callback.class, boolean.class)
						.newInstance(mainLooper, null, Boolean.TRUE);
			} catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
				// When that constructor cannot be found or called, a plain main-looper Handler is
				// used, so construction still succeeds but without the async flag.
				Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e);
				handler = new Handler(mainLooper);
			} catch (InvocationTargetException e) {
				// An exception thrown inside the constructor itself is unwrapped: unchecked ones
				// are rethrown as they are, checked ones are wrapped in RuntimeException.
				Throwable cause = e.getCause();
				if (cause instanceof RuntimeException) {
					throw (RuntimeException) cause;
				}
				if (cause instanceof Error) {
					throw (Error) cause;
				}
				throw new RuntimeException(cause);
			}
		}
		this.target = handler;
	}

	public ObjectHolder(int i, Object target) {
		this.kind = i;
		this.target = target;
	}

	public ObjectHolder(Context context) {
		this.kind = 0;
		this.target = context.getApplicationContext();
	}

	public ObjectHolder(ContentInfo info) {
		this.kind = 6;
		// null check
		info.getClass();
		this.target = info;
	}

	public ObjectHolder(b3.a_2 a) {
		this.kind = 20;
		a3.a_2.g(a);
		this.target = a;
	}

	public ObjectHolder(ByteBuffer buffer) {
		this.kind = 9;
		this.target = buffer;
		// Big-endian order makes readUnsignedInt take the most significant byte first, so bytes 00
		// 00 01 02 read as 258.
		buffer.order(ByteOrder.BIG_ENDIAN);
	}

	@Override
	public final e01 a_8() {
		n2.b_2 adLoader = (n2.b_2) target;
		return (e01) adLoader.t3(adLoader.j, null, "BANNER", null, null).c.f();
	}

	@Override
	public final void dismissDialog() {
		// Kind 25 must hold a Details_of_area and every other kind a
		// Find_distance_by_clicking_on_map; each dismisses that activity's progressDialog.
		switch (kind) {
			case 25:
				((Details_of_area) target).progressDialog.dismiss();
				return;
			default:
				((Find_distance_by_clicking_on_map) target).progressDialog.dismiss();
				return;
		}
	}

	@Override
	public final InsetsState onApplyInsets(View view, InsetsState insets) {
		// Only insets that differ from the layout's last ones lead to the child scan and a new
		// layout request; the given insets are returned unchanged either way.
		CoordinatorLayout coordinatorLayout = (CoordinatorLayout) target;
		if (!androidx.core.util.ObjectsCompat.equals(coordinatorLayout.getLastWindowInsets(), insets)) {

			// Walk the children that fit system windows and have a behavior
			InsetsState impl = insets;
			if (!impl.isConsumed()) {
				int childCount = coordinatorLayout.getChildCount();
				for (int index = 0; index < childCount; index++) {
					View child = coordinatorLayout.getChildAt(index);
					WeakHashMap viewCompatMap = v0_2.a;
					if (c0_2.b(child) && ((CoordinatorLayout.LayoutParams) child.getLayoutParams()).getBehavior() != null && impl.isConsumed()) {
						break;
					}
				}
			}
			coordinatorLayout.requestLayout();
		}
		return insets;
	}

	@Override
	public final boolean onNavigationItemSelected(MenuItem item) { navigate(item); return false; }
	public final void navigate(MenuItem item) {
		// Kind 26 targets Details_of_measurement, 27 Find_area_by_clicking_on_map and any other
		// kind Find_area_in_real_time; an unlisted item id returns without starting or finishing
		// anything.
		switch (kind) {
			case 26: {
				Details_of_measurement activity = (Details_of_measurement) target;
				Intent intent;
				switch (item.getItemId()) {
					case R.id.about:
						intent = new Intent(activity, About.class);
						// NEW_TASK with CLEAR_TOP brings an existing instance of the chosen screen
						// forward and closes the activities above it instead of stacking a copy.
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
						activity.startActivity(intent);
						break;
					case R.id.display_all_areas:
						intent = new Intent(activity, Display_all_areas.class);
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
						activity.startActivity(intent);
						break;
					case R.id.display_all_distances:
						intent = new Intent(activity, Display_all_measurements.class);
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
						activity.startActivity(intent);
						break;
					// Exit here only breaks out, so it reaches finishAffinity without starting a
					// new screen.
					case R.id.exit:
						break;
					case R.id.find_area_by_clicking_on_map:
						intent = new Intent(activity, Find_area_by_clicking_on_map.class);
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
						activity.startActivity(intent);
						break;
					case R.id.find_area_in_real_time:
						intent = new Intent(activity, Find_area_in_real_time.class);
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
						activity.startActivity(intent);
						break;
					case R.id.find_distance_by_clicking_on_map:
						intent = new Intent(activity, Find_distance_by_clicking_on_map.class);
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
						activity.startActivity(intent);
						break;
					case R.id.find_distance_in_real_time:
						intent = new Intent(activity, Find_distance_in_real_time.class);
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
						activity.startActivity(intent);
						break;
					case R.id.settings:
						intent = new Intent(activity, Settings_preferences.class);
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
						activity.startActivity(intent);
						break;
					default:
						return;
				}
				// finishAffinity closes this activity and the ones below it in the task that share
				// its affinity, after the new screen has been started.
				activity.finishAffinity();
				return;
			}
			case 27: {
				Find_area_by_clicking_on_map activity = (Find_area_by_clicking_on_map) target;
				Intent intent;
				switch (item.getItemId()) {
					case R.id.about:
						intent = new Intent(activity, About.class);
						break;
					case R.id.display_all_areas:
						intent = new Intent(activity, Display_all_areas.class);
						break;
					case R.id.display_all_distances:
						intent = new Intent(activity, Display_all_measurements.class);
						break;
					case R.id.exit:
						// finishAndRemoveTask ends the whole task and returns early, so no intent
						// is built for exit.
						activity.finishAndRemoveTask();
						return;
					case R.id.find_area_by_clicking_on_map:
						intent = new Intent(activity, Find_area_by_clicking_on_map.class);
						break;
					case R.id.find_area_in_real_time:
						intent = new Intent(activity, Find_area_in_real_time.class);
						break;
					case R.id.find_distance_by_clicking_on_map:
						intent = new Intent(activity, Find_distance_by_clicking_on_map.class);
						break;
					case R.id.find_distance_in_real_time:
						intent = new Intent(activity, Find_distance_in_real_time.class);
						break;
					case R.id.settings:
						intent = new Intent(activity, Settings_preferences.class);
						break;
					default:
						return;
				}
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
				activity.startActivity(intent);
				activity.finish();
				return;
			}
			default: {
				Find_area_in_real_time activity = (Find_area_in_real_time) target;
				Intent intent;
				switch (item.getItemId()) {
					case R.id.about:
						intent = new Intent(activity, About.class);
						break;
					case R.id.display_all_areas:
						intent = new Intent(activity, Display_all_areas.class);
						break;
					case R.id.display_all_distances:
						intent = new Intent(activity, Display_all_measurements.class);
						break;
					case R.id.exit:
						activity.finishAndRemoveTask();
						return;
					case R.id.find_area_by_clicking_on_map:
						intent = new Intent(activity, Find_area_by_clicking_on_map.class);
						break;
					case R.id.find_area_in_real_time:
						intent = new Intent(activity, Find_area_in_real_time.class);
						break;
					case R.id.find_distance_by_clicking_on_map:
						intent = new Intent(activity, Find_distance_by_clicking_on_map.class);
						break;
					case R.id.find_distance_in_real_time:
						intent = new Intent(activity, Find_distance_in_real_time.class);
						break;
					case R.id.settings:
						intent = new Intent(activity, Settings_preferences.class);
						break;
					default:
						return;
				}
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
				activity.startActivity(intent);
				activity.finish();
				return;
			}
		}
	}

	@Override
	public final boolean closeDrawerView(View view) {
		// When the behavior allows dismissing the view, it is made fully transparent and the
		// behavior's listener, if set, is told; the return value reports whether that happened.
		SwipeDismissBehavior swipeDismissBehavior = (SwipeDismissBehavior) target;
		if (swipeDismissBehavior.canSwipeDismissView(view)) {
			WeakHashMap viewCompatMap = v0_2.a;
			boolean isRtl = d0_2.d(view) == 1;

			int width = view.getWidth();
			view.setAlpha(0.0f);
			SwipeDismissBehavior.OnDismissListener listener = swipeDismissBehavior.getListener();
			if (listener != null) {
				listener.onDismiss(view);
			}
			return true;
		}
		return false;
	}

	@Override
	public final void i(b_2 result) {
		// A zero i field counts as success and calls the client's e with null and o(); any other
		// value goes to the client's p listener, or nowhere when p is null.
		boolean success = result.i == 0;
		binders.BinderClient client = (binders.BinderClient) target;
		if (success) {
			client.e(null, client.o());
			return;
		}
		v2.c_2 failedListener = client.p;
		if (failedListener != null) {
			failedListener.m0(result);
		}
	}

	@Override
	public final int getItemIndex(Object item) {
		return ((y.g_2) item).b;
	}

	@Override
	public final boolean isItemSelected(Object item) {
		return ((y.g_2) item).c;
	}

	/**
	 * The bundle goes into the builder's b bundle under the AdMobAdapter class name; it must not
	 * be null, because getBoolean is then called on it.
	 */
	public final void setEmulatorExtras(Bundle bundle) {
		c2_2 adRequest = (c2_2) target;
		adRequest.getClass();
		adRequest.b.putBundle(AdMobAdapter.class.getName(), bundle);
		boolean isAssignableFrom = AdMobAdapter.class.equals(AdMobAdapter.class);
		if (isAssignableFrom && bundle.getBoolean("_emulatorLiveAds")) {
			adRequest.d.remove("B3EEABB8EE11C2BE770B684D95219ECB");
		}
	}

	/**
	 * Sets delegate as the j3.o helper's a, calls a() on each queued b3.h_2 in list order, then
	 * empties the queue and clears b; if an a() throws, the queue is left as it was.
	 */
	public final void dispatchAndClear(j3.n_2 delegate) {
		j3.o helper = (j3.o) target;
		helper.a = delegate;
		for (b3.h_2 pending : (LinkedList<b3.h_2>) helper.c) {
			j3.n_2 current = helper.a;
			pending.a();
		}
		helper.c.clear();
		helper.b = null;
	}

	@Override
	public final String toString() {
		switch (kind) {
			case 6:
				return "ContentInfoCompat{" + (ContentInfo) target + "}";
			default:
				return super.toString();
		}
	}

	/**
	 * Under the class lock only the first call runs r_2.a and creates instance, so later calls,
	 * whatever context they pass, change nothing.
	 */
	public static void initialize(Context context) {
		a3.a_2.g(context);
		synchronized (ObjectHolder.class) {
			if (instance == null) {
				r_2.a(context);
				instance = new ObjectHolder(context);
			}
		}
	}

	/**
	 * Returns null unless the package has exactly one signature; that signature's bytes become a
	 * RawCertificate and the first candidate equal to it is returned, so an empty candidate list
	 * always yields null.
	 */
	public static final GoogleCertificate matchSignature(PackageInfo info, GoogleCertificate... certificates) {
		Signature[] signatures = info.signatures;
		if (signatures == null) {
			return null;
		}
		if (signatures.length != 1) {
			Log.w("GoogleSignatureVerifier", "Package has more than one signature.");
			return null;
		}
		RawCertificate certificate = new RawCertificate(info.signatures[0].toByteArray());
		for (int i = 0; i < certificates.length; i++) {
			if (certificates[i].equals(certificate)) {
				return certificates[i];
			}
		}
		return null;
	}

	public static final boolean isGoogleSigned(PackageInfo packageInfo) {
		// Play Store and Play services only accept every known certificate when installed as system apps.
		boolean matchAll;
		// Example: one of the two listed package names with flags 0 gets matchAll false and is
		// checked against q_2.a[0] alone.
		if (packageInfo != null
				&& ("com.android.vending".equals(packageInfo.packageName)
				|| "com.google.android.gms".equals(packageInfo.packageName))) {
			ApplicationInfo applicationInfo = packageInfo.applicationInfo;
			matchAll = applicationInfo != null && (applicationInfo.flags & 0x81) != 0;
		} else {
			matchAll = true;
		}
		return packageInfo != null && packageInfo.signatures != null
				&& (matchAll
						? matchSignature(packageInfo, q_2.a)
						: matchSignature(packageInfo, q_2.a[0])) != null;
	}

	@Override
	public final void M(int i) {
		((u2.c_2) target).M(i);
	}

	/**
	 * b, c, l and f read the kind 6 ContentInfo directly, so they are only valid on a holder built
	 * from one.
	 */
	@Override
	public final ClipData b() {
		return ((ContentInfo) target).getClip();
	}

	@Override
	public final int c() {
		return ((ContentInfo) target).getFlags();
	}

	@Override
	public final void d0() {
		((u2.c_2) target).d0();
	}

	@Override
	public final ContentInfo f() {
		return (ContentInfo) target;
	}

	@Override
	public void j(int i) {
	}

	@Override
	public void k(int i) {
	}

	@Override
	public final int l() {
		return ((ContentInfo) target).getSource();
	}

	@Override
	public final void m(u5 event) {
		((ls) target).c(event);
	}

	public i0.i_2 getAdapterForType(int i) {
		return null;
	}

	public i0.i_2 getAdapterForSource(int i) {
		return null;
	}

	/**
	 * The view is hidden only while it has a parent, but dispatchDismiss(0) on the InsetLayout
	 * target runs either way.
	 */
	public final void hideAndNotify(View view) {
		if (view.getParent() != null) {
			view.setVisibility(View.GONE);
		}
		((bars.InsetLayout) target).dispatchDismiss(0);
	}

	public boolean onCallback(int i, int i2, Bundle bundle) {
		return false;
	}

	/**
	 * Reads four bytes and masks the sign-extended int with 4294967295, so an int of -1 gives
	 * 4294967295 rather than -1; the position moves on by 4.
	 */
	public final long readUnsignedInt() {
		return (long) (((ByteBuffer) this.target).getInt() & 4294967295L);
	}

	/**
	 * Moves the position by i without reading; the Buffer cast binds the call to
	 * Buffer.position(int), and a result outside 0 to limit throws IllegalArgumentException.
	 */
	public final void skipBytes(int i) {
		ByteBuffer byteBuffer = (ByteBuffer) this.target;
		((Buffer) byteBuffer).position(byteBuffer.position() + i);
	}
}
