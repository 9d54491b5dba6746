// Stand-in for Material's SideSheetBehavior (material 1.8+, which cannot be served with this
// build's appcompat); compile only: the offsets it exposes to merged code.
package com.google.android.material.sidesheet;

import android.view.View;

public class SideSheetBehavior<V extends View> {
    public int l;
    public int m;
    public int n;
}
