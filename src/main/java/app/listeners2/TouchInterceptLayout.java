/*
 * A FrameLayout that checks touch events against a screen target chosen by mode. For each mode,
 * down and up events cast target to one fixed Snippet_window class and then throw. Every other
 * action, such as move, cancel or a second pointer, goes to FrameLayout's normal dispatch. mode
 * and target are set once, in the constructor.
 */
package app.listeners2;

import android.view.MotionEvent;
import android.widget.FrameLayout;

import mapsetup.ScreenTarget;

import com.obtatra.advanced_measurement_tool.Snippet_window_f_a_i_r_t;
import com.obtatra.advanced_measurement_tool.Snippet_window_f_d_i_r_t;
import com.obtatra.advanced_measurement_tool.Snippet_window_find_a_p_b_c_o_m;
import com.obtatra.advanced_measurement_tool.Snippet_window_find_distance_b_c_o_m;
import com.obtatra.advanced_measurement_tool.Snippet_window_for_d_o_a;
import com.obtatra.advanced_measurement_tool.Snippet_window_for_details_of_distance;
import com.obtatra.advanced_measurement_tool.Snippet_window_for_u_a;
import com.obtatra.advanced_measurement_tool.Snippet_window_for_update_distance;

public final class TouchInterceptLayout extends FrameLayout {

    /**
     * Selects the expected target class: 0 Snippet_window_f_a_i_r_t, 1 Snippet_window_f_d_i_r_t, 2
     * Snippet_window_find_a_p_b_c_o_m, 3 Snippet_window_find_distance_b_c_o_m, 4
     * Snippet_window_for_d_o_a, 5 Snippet_window_for_details_of_distance, 6
     * Snippet_window_for_u_a, and any other value Snippet_window_for_update_distance.
     */
    private final int mode;
    /**
     * Used only by the Class.cast checks; a null target passes every cast.
     */
    private final ScreenTarget target;

    /**
     * The activity serves only as the view's context and is not kept.
     */
    public TouchInterceptLayout(ScreenTarget target, androidx.fragment.app.FragmentActivity context, int mode) {
        super(context);
        this.mode = mode;
        this.target = target;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Down and up events end in a NullPointerException for every target type.
        switch (mode) {
            case 0: {
                // getAction() keeps the pointer index bits, so only a plain ACTION_DOWN or
                // ACTION_UP matches. ACTION_POINTER_DOWN, ACTION_POINTER_UP and the rest skip both
                // cases.
                switch (ev.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Class.cast throws ClassCastException when target is neither null nor
                        // this class, so a mismatched target fails with that before the throw
                        // below; the cast result is discarded.
                        Snippet_window_f_a_i_r_t.class.cast(target);
                        throw new NullPointerException();
                    case MotionEvent.ACTION_UP:
                        Snippet_window_f_a_i_r_t.class.cast(target);
                        throw new NullPointerException();
                }
                // Reached for every other action; FrameLayout then dispatches the event to its
                // children as usual.
                return super.dispatchTouchEvent(ev);
            }
            case 1: {
                switch (ev.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Each mode repeats the same pattern with its own class; a wrong target
                        // type surfaces here as ClassCastException.
                        Snippet_window_f_d_i_r_t.class.cast(target);
                        throw new NullPointerException();
                    case MotionEvent.ACTION_UP:
                        Snippet_window_f_d_i_r_t.class.cast(target);
                        throw new NullPointerException();
                }
                return super.dispatchTouchEvent(ev);
            }
            case 2: {
                switch (ev.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        Snippet_window_find_a_p_b_c_o_m.class.cast(target);
                        throw new NullPointerException();
                    case MotionEvent.ACTION_UP:
                        Snippet_window_find_a_p_b_c_o_m.class.cast(target);
                        throw new NullPointerException();
                }
                return super.dispatchTouchEvent(ev);
            }
            case 3: {
                switch (ev.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        Snippet_window_find_distance_b_c_o_m.class.cast(target);
                        throw new NullPointerException();
                    case MotionEvent.ACTION_UP:
                        Snippet_window_find_distance_b_c_o_m.class.cast(target);
                        throw new NullPointerException();
                }
                return super.dispatchTouchEvent(ev);
            }
            case 4: {
                switch (ev.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        Snippet_window_for_d_o_a.class.cast(target);
                        throw new NullPointerException();
                    case MotionEvent.ACTION_UP:
                        Snippet_window_for_d_o_a.class.cast(target);
                        throw new NullPointerException();
                }
                return super.dispatchTouchEvent(ev);
            }
            case 5: {
                switch (ev.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        Snippet_window_for_details_of_distance.class.cast(target);
                        throw new NullPointerException();
                    case MotionEvent.ACTION_UP:
                        Snippet_window_for_details_of_distance.class.cast(target);
                        throw new NullPointerException();
                }
                return super.dispatchTouchEvent(ev);
            }
            case 6: {
                switch (ev.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        Snippet_window_for_u_a.class.cast(target);
                        throw new NullPointerException();
                    case MotionEvent.ACTION_UP:
                        Snippet_window_for_u_a.class.cast(target);
                        throw new NullPointerException();
                }
                return super.dispatchTouchEvent(ev);
            }
            // Every mode outside 0 to 6, negative values included, ends up in this branch.
            default: {
                switch (ev.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        Snippet_window_for_update_distance.class.cast(target);
                        throw new NullPointerException();
                    case MotionEvent.ACTION_UP:
                        Snippet_window_for_update_distance.class.cast(target);
                        throw new NullPointerException();
                }
                // Like every other branch, any action other than a plain down or up falls through
                // to the normal dispatch.
                return super.dispatchTouchEvent(ev);
            }
        }
    }
}
