// Stand-in for the Mobile Ads flag reader (play-services-ads is not served here): the flags the app
// reads are all FALSE, so every ads path takes its plain calling-thread branch.
package settings;

import com.google.android.gms.internal.ads.me;

import java.util.HashMap;

public final class FlagRegistry {

    public static final FlagRegistry instance = new FlagRegistry();

    public final HashMap<Object, Object> flags = new HashMap<>();

    public FlagRegistry() {
        flags.put(me.J8, Boolean.FALSE);
        flags.put(me.K8, Boolean.FALSE);
        flags.put(me.R8, Boolean.FALSE);
    }
}
