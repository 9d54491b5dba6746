// Stand-in for AndroidX core's WindowInsetsCompat as merged code names it (its impl is hidden in
// the real library); compile only: no insets.
package insets;

public class InsetsState {

    public int leftInset() {
        return 0;
    }

    public int topInset() {
        return 0;
    }

    public int rightInset() {
        return 0;
    }

    public int bottomInset() {
        return 0;
    }

    public boolean isConsumed() {
        return false;
    }

    public boolean hasSystemWindowInsets() {
        return false;
    }

    public InsetsState consumeSystemWindowInsets() {
        return this;
    }
}
