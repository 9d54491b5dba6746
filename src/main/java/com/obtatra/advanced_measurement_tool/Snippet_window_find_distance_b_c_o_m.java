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

public class Snippet_window_find_distance_b_c_o_m extends ScreenTarget {
    public static final int initialMode;

    static {
        initialMode = 0;
    }

    @Override
    public final View createView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View view = super.createView(inflater, viewGroup, savedInstanceState);
        // The third argument is 3; the other Snippet_window classes use 0 through 2 and 4 through
        // 7.
        TouchInterceptLayout content = new TouchInterceptLayout(this, hostActivity(),3);
        content.setBackgroundColor(resources().getColor(android.R.color.transparent));
        return view;
    }
}
