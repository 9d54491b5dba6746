// Stand-in for R8's AlertDialog builder name: the real androidx.appcompat AlertDialog.Builder with
// the single-letter methods the app calls mapped onto it.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

public class cm0 extends AlertDialog.Builder {

    public cm0(Context context) {
        super(context);
    }

    public void s(CharSequence title) {
        setTitle(title);
    }

    public void o(CharSequence message) {
        setMessage(message);
    }

    public void n() {
        setCancelable(false);
    }

    public void r(CharSequence text, DialogInterface.OnClickListener listener) {
        setPositiveButton(text, listener);
    }

    public void q(CharSequence text, DialogInterface.OnClickListener listener) {
        setNegativeButton(text, listener);
    }

    public void t(View view) {
        setView(view);
    }

    public AlertDialog k() {
        return create();
    }

    public AlertDialog u() {
        return show();
    }
}
