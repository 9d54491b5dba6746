// Stand-in for the AdMob mediation adapter class (play-services-ads is not served here): only its
// class name is used, as the key of the network extras.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
