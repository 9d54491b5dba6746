// Stand-in for the Google Maps IUiSettingsDelegate binder proxy. UiSettings delegate (DispatchingCallback.target): 1/2/3/18 = zoom controls/compass/my-location button/map toolbar.
// The binder is a LocalBinder of the map stand-in, so send calls are decoded in-process.
package mapdelegate;

import android.os.IBinder;

import binders.BinderProxy;

public final class UiSettingsProxy extends BinderProxy {
    public static final String DESCRIPTOR = "com.google.android.gms.maps.internal.IUiSettingsDelegate";

    public UiSettingsProxy(IBinder binder) {
        super(binder, DESCRIPTOR);
    }
}
