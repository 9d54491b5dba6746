// Stand-in for AndroidX core's OnApplyWindowInsetsListener as merged code names it; compile only.
package insets;

import android.view.View;

public interface InsetsListener {
    InsetsState onApplyInsets(View view, InsetsState insets);
}
