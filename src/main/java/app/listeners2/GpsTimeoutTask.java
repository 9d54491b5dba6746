/*
 * Timer task that reports a null location to the tracker's callback when its delay runs out.
 */
package app.listeners2;

import java.util.TimerTask;

public final class GpsTimeoutTask extends TimerTask {
    public final GpsTracker tracker;

    @Override
    public final void run() {
        this.tracker.callback.onLocationResult(null);
    }

    public GpsTimeoutTask(GpsTracker tracker) {
        super();
        this.tracker = tracker;
    }
}
