// Stand-in for the Mobile Ads request-builder state (R8 name, play-services-ads is not served):
// the network extras bundle and the test device ids.
package f2;

import android.os.Bundle;

import java.util.HashSet;

public final class c2_2 {
    public final Bundle b = new Bundle();
    public final HashSet<String> d = new HashSet<>();
}
