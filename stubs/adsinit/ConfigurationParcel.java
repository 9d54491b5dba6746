// Stand-in for the Mobile Ads request-configuration parcel (play-services-ads is not served here).
package adsinit;

import adsupport.RequestConfig;

public final class ConfigurationParcel {
    public final RequestConfig config;

    public ConfigurationParcel(RequestConfig config) {
        this.config = config;
    }
}
