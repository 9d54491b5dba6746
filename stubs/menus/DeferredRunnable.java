// Stand-in for two merged deferred tasks: the cascading-menu hover action and the Mobile Ads
// banner load (play-services-ads is not served here); compile only: running it does nothing.
package menus;

import android.content.Context;

import androidx.appcompat.view.menu.MenuItemImpl;

import com.google.android.gms.ads.AdRequest;
import ads.BannerSize;
import app.listeners.CallbackRouter;

public final class DeferredRunnable implements Runnable {
    public final int kind;

    public DeferredRunnable(CallbackRouter owner, ShownMenuInfo next, MenuItemImpl item, MenuModel menu, int kind) {
        this.kind = kind;
    }

    public DeferredRunnable(Context context, BannerSize format, AdRequest request, Object callback, int kind, int flags) {
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
