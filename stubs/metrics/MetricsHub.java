// Stand-in for the Mobile Ads timing recorder as merged code names it (play-services-ads is not
// served here); compile only: records nothing.
package metrics;

public class MetricsHub {
    public MetricsHub recorder = this;

    public void recordDuration(int eventCategory, long durationMillis) {
    }

    public void recordEvent(int eventCategory, long durationMillis, Object first, Object second, String eventName) {
    }
}
