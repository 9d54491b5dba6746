// Stand-in for Material's date-picker selector fragment under its R8 name (d0 = selection mode,
// T = set it); compile only.
package com.google.android.material.datepicker;

public class k_2 {
    public int d0;

    public void T(int mode) {
        d0 = mode;
    }
}
