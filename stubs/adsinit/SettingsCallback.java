// Stand-in for the Mobile Ads initialization-status callback (play-services-ads is not served here).
package adsinit;

public final class SettingsCallback {
    public final AdSettingsManager manager;

    public SettingsCallback(AdSettingsManager manager) {
        this.manager = manager;
    }
}
