// Stand-in for the Mobile Ads RequestConfiguration (play-services-ads is not served here): the
// child-directed and under-age tags, both unset (-1).
package adsupport;

public final class RequestConfig {
    public int primaryTag = -1;
    public int secondaryTag = -1;
}
