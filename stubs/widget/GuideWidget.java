// Stand-in for ConstraintLayout's solver Guideline as the merged widget/ code names it; compile only.
package widget;

public class GuideWidget extends AreaRecord {
}
