/*
 * Keeps child AreaRecords in an array whose first childCount slots are used, and registers them
 * with a solver group.
 */
package widget;

import java.util.ArrayList;

import grouping.WidgetGroup;

public abstract class WidgetContainer extends AreaRecord implements WidgetHelper {
    public AreaRecord[] children = new AreaRecord[4];
    public int childCount = 0;

    @Override
    public void updateConstraints() {
    }

    /**
     * First adds each child to group.widgets unless it is already there, then runs the dependency
     * search from every child.
     */
    public final void addChildrenToSolver(int mode, WidgetGroup group, ArrayList list) {
        int j = 0;
        for (int index = 0; index < childCount; index++) {
            AreaRecord child = children[index];
            ArrayList solverList = group.widgets;
            if (!solverList.contains(child)) {
                solverList.add(child);
            }
        }
        for (; j < childCount; j++) {
            dependency.DependencyFinder.findDependents(children[j], mode, list, group);
        }
    }
}
