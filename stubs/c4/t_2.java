// Stand-in for Material's ScrimInsetsFrameLayout under its R8 name (its fields are hidden in the
// real library); compile only.
package c4;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.widget.FrameLayout;

public class t_2 extends FrameLayout {
    public Rect i;
    public Drawable h;

    public t_2(Context context) {
        super(context);
    }
}
