/*
 * ScreenTarget subclass whose createView returns the superclass view after building a
 * TouchInterceptLayout for this fragment and its activity, with a transparent background.
 */
package com.obtatra.advanced_measurement_tool;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import mapsetup.ScreenTarget;

import app.listeners2.TouchInterceptLayout;

public class Snippet_window_f_a_i_r_t extends ScreenTarget {

    public static final int initialMode;

    static {
        initialMode = 0;
    }

    @Override
    public final View createView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View view = super.createView(inflater, viewGroup, savedInstanceState);
        // The third argument is 0 here; the other Snippet_window classes pass 1 through 7.
        TouchInterceptLayout content = new TouchInterceptLayout(this, hostActivity(),0);
        content.setBackgroundColor(resources().getColor(android.R.color.transparent));
        return view;
    }
}
