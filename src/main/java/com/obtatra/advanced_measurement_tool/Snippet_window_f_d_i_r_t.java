/*
 * ScreenTarget subclass that Find_distance_in_real_time looks up under R.id.fragment and calls
 * requestMap on; createView returns the superclass view after building a transparent
 * TouchInterceptLayout.
 */
package com.obtatra.advanced_measurement_tool;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import mapsetup.ScreenTarget;

import app.listeners2.TouchInterceptLayout;

public class Snippet_window_f_d_i_r_t extends ScreenTarget {
    public static final int initialMode;
    static {
        initialMode = 0;
    }

    @Override
    public final View createView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View view = super.createView(inflater, viewGroup, savedInstanceState);
        // The third argument is 1, and each Snippet_window class passes its own value.
        TouchInterceptLayout content = new TouchInterceptLayout(this, hostActivity(),1);
        content.setBackgroundColor(resources().getColor(android.R.color.transparent));
        return view;
    }
}
