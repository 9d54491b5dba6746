// Stand-in for the Mobile Ads background initialization task (play-services-ads is not served here):
// it runs the manager's initialization.
package adsinit;

import android.content.Context;

public final class InitTask implements Runnable {
    public final AdSettingsManager manager;
    public final Context context;
    public final int kind;

    public InitTask(AdSettingsManager manager, Context context, int kind) {
        this.manager = manager;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        manager.startInitialization(context);
    }
}
