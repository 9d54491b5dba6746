// Stand-in for the Mobile Ads LoadAdError (R8 name, play-services-ads is not served here).
package y1;

public final class k_2 {
    public final int code;
    public final String message;

    public k_2(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
