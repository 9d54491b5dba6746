// Stand-in for ConstraintLayout's solver WidgetGroup as the merged widget/ code names it; compile only.
package grouping;

import java.util.ArrayList;

public class WidgetGroup {
    public ArrayList widgets = new ArrayList();
}
