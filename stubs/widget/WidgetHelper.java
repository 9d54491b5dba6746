// Stand-in for ConstraintLayout's solver Helper interface as the merged widget/ code names it;
// compile only.
package widget;

public interface WidgetHelper {
    void updateConstraints();
}
