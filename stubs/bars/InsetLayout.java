// Stand-in for Material's BaseTransientBottomBar as merged code names it (its fields are private in
// the real library); compile only.
package bars;

public class InsetLayout {
    public int leftInset;
    public int rightInset;
    public int bottomInset;

    public void updateMargins() {
    }

    public void dispatchDismiss(int event) {
    }
}
