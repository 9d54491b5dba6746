// Stand-in for AndroidX's AccessibilityNodeProviderCompat framework wrapper (below API 26) under its
// R8 name; compile only.
package i0;

import google.signature.ObjectHolder;

public class k_2 {
    public final ObjectHolder compat;

    public k_2(ObjectHolder compat) {
        this.compat = compat;
    }
}
