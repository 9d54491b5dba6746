// Stand-in for the Mobile Ads AdFormat (play-services-ads is not served here); compile only.
package ads;

public enum BannerSize {
    BANNER
}
