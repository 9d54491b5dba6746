// Stand-in for the Mobile Ads InterstitialAdLoadCallback (R8 name, play-services-ads is not served):
// l = onAdFailedToLoad, m = onAdLoaded.
package i2;

public abstract class b_2 {

    public b_2() {
    }

    public void l(y1.k_2 error) {
    }

    public void m(Object ad) {
    }
}
