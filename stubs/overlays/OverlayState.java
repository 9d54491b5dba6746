// Stand-in for the Mobile Ads overlay state as merged code names it (play-services-ads is not
// served here); compile only: events go nowhere.
package overlays;

import java.util.Map;

public class OverlayState {
    public String pendingId;
    public Object pendingData;
    public boolean open;

    public void sendEvent(String event) {
    }

    public void sendEventWithParams(String event, Map params) {
    }
}
