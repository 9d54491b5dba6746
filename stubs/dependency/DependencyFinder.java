// Stand-in for ConstraintLayout's solver Grouping.findDependents as the merged widget/ code names
// it; compile only: returns the group unchanged.
package dependency;

import java.util.ArrayList;

import grouping.WidgetGroup;
import widget.AreaRecord;

public class DependencyFinder {
    public static WidgetGroup findDependents(AreaRecord widget, int orientation, ArrayList list, WidgetGroup group) {
        return group;
    }
}
