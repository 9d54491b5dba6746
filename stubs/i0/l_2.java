// Stand-in for AndroidX's AccessibilityNodeProviderCompat framework wrapper (API 26+) under its R8
// name; compile only.
package i0;

import google.signature.ObjectHolder;

public class l_2 extends k_2 {
    public l_2(ObjectHolder compat) {
        super(compat);
    }
}
